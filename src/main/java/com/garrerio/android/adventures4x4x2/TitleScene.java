/*
 * Builds the title screen. loadResources picks a texture atlas and asset folder from screenWidth,
 * loads the background image and resets the left-column cursor and both padlocks. createScene uses
 * those results to scale and centre the background, then adds the driver tap areas, the store
 * button, optional padlocks, rate and original buttons, the menu and the trail marker. Left-column
 * buttons are stacked through the shared leftX and nextY: each one is placed at nextY and then
 * pushes it down. Feature flags come from the activity cast to Adventures4x4Activity, and
 * per-profile database rows decide which padlocks appear and what is done to the trail marker.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.Intent;
import android.database.Cursor;

import org.andengine.c.g.b_2;

public final class TitleScene extends BaseScene {

	/**
	 * Menu id that this scene hands to BaseScene.createMenu.
	 */
	final static int SELECT_MODE = 0;

	private org.andengine.opengl.c.c.b titleTexture;
	public org.andengine.c.f.e playStoreSprite;
	public org.andengine.c.f.e rateSprite;
	public org.andengine.c.f.e originalSprite;
	org.andengine.c.f.e carLockSprite;
	org.andengine.c.f.e creditLockSprite;
	org.andengine.c.f.e trailSprite;
	/**
	 * leftX and nextY are the cursor for the left column of buttons. Both start 5 past the margins
	 * in loadResources, and each button added advances nextY by 1.5 times its h.
	 */
	float leftX;
	float nextY;
	private org.andengine.opengl.c.a.a.a_2 textureAtlas;
	public static org.andengine.c.f.e instance = null;
	
	public TitleScene(org.andengine.f.a.b activity, int vWidth, int vHeight, int pLookAheadCount) {
		super(activity, vWidth, vHeight, pLookAheadCount);
		// Each new TitleScene clears the static instance field.
		instance = null;
	}

	@Override
	public void loadResources() {
		// Atlas size follows screenWidth exactly: 1920 gives 2048 by 2048, 1280 gives 2048 by
		// 1024, and any other width, such as 800, falls back to 1024 by 512.
		if (this.screenWidth == 1920)
			this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(null, 2048, 2048, org.andengine.opengl.c.f.b);
		else if (this.screenWidth == 1280)
			this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(null, 2048, 1024, org.andengine.opengl.c.f.b);
		else
			this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(null, 1024, 512, org.andengine.opengl.c.f.b);
		// The folder string is built from the same width, for example gfx/1280/, and is handed to
		// b.a before title_image.jpg is loaded.
		org.andengine.opengl.c.a.a.b.a("gfx/" + this.screenWidth + "/");
		this.titleTexture = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, this.activity, "title_image.jpg");
		this.activity.y().g().a(this.textureAtlas);
		this.nextY = super.marginY + 5;
		this.leftX = super.marginX + 5;
		// Both lock fields are cleared because showCarLock and showCreditLock only build a sprite
		// while their field is null. Without this reset, a repeat load would keep the old sprites
		// and place no new ones.
		this.carLockSprite = null;
		this.creditLockSprite = null;
		super.resourcesLoaded = true;
	}

	@Override
	public void createScene() {
		org.andengine.c.f.e backgroundSprite = new org.andengine.c.f.e(0, 0, this.titleTexture, this.activity.z());
		backgroundSprite.L();
		float fillWidthScale = this.viewWidth / backgroundSprite.g;
		float specScale;
		// fill the width, unless that leaves the area above the tab bar uncovered
		if (backgroundSprite.h * fillWidthScale < this.viewHeight - ((Adventures4x4Activity)this.activity).assetBundle.a("basetab_on.png").c()) {
			specScale = (this.viewHeight - ((Adventures4x4Activity)this.activity).assetBundle.a("basetab_on.png").c()) / backgroundSprite.h;
		}
		else {
			specScale = fillWidthScale;
		}
		backgroundSprite.g(specScale);
		// mx uses i() to centre the sprite across cameraWidth; my uses j() to centre it in the
		// area above the tab region, shifted down by marginY.
		float mx = (this.cameraWidth / 2) - backgroundSprite.i() / 2;
		float my = ((this.viewHeight - ((Adventures4x4Activity)this.activity).assetBundle.a("basetab_on.png").c()) / 2) + this.marginY - backgroundSprite.j() / 2;
		backgroundSprite.d(mx, my);
		this.backgroundLayer = new org.andengine.c.d.a.f(backgroundSprite);
		
		b_2 centreFixNotice = new b_2(0, 0, ((Adventures4x4Activity)this.activity).smallFont, "Please enable the screen centre fix option in Game Settings", new org.andengine.c.g.c(org.andengine.g.b_2.LEFT), this.activity.z());
		// The notice is centred on viewWidth and placed so its lower edge sits 1 unit above
		// marginY.
		centreFixNotice.d((this.viewWidth / 2f) - (centreFixNotice.g / 2), this.marginY - centreFixNotice.h - 1);
		b(centreFixNotice);
		
		
		// Both driver tap areas are sized as fractions of the camera. For CindySelectSprite the x
		// and the width are both 0.18 of cameraWidth, and its constructor fixes y at 0. These two
		// are passed only to a, not to b as the sprites below are.
		CindySelectSprite cind = new CindySelectSprite(this, (0.18f * this.cameraWidth), (0.18f * this.cameraWidth), (0.41f * this.cameraHeight), this.activity.z() );
		SidSelectSprite sid = new SidSelectSprite(this, (0.37f * this.cameraWidth), (0.20f * this.cameraHeight), (0.14f * this.cameraWidth), (0.5f * this.cameraHeight), this.activity.z() );
		
		a(cind);
		a(sid);

		// The store button is placed from the right and bottom. Its x leaves 1.5 times the
		// playstore.png b() inside the right margin. Its y stays above the bottom margin and the
		// tab region by the image's c() plus half its b().
		this.playStoreSprite = new OptionsSprite(this, (this.cameraWidth - super.marginX - (((Adventures4x4Activity)this.activity).assetBundle.a("playstore.png").b() * 1.5f)), (this.cameraHeight - super.marginY - (((Adventures4x4Activity)this.activity).assetBundle.a("playstore.png").c() + (((Adventures4x4Activity)this.activity).assetBundle.a("playstore.png").b() * 0.5f)) - (((Adventures4x4Activity)this.activity).assetBundle.a("basetab_on.png").c())), ((Adventures4x4Activity)this.activity).assetBundle.a("playstore.png"), this.activity.z());
		b(this.playStoreSprite);
		a(this.playStoreSprite);
		// The label text depends on fullGameUnlocked. In both branches the label is set at 1.2
		// times the button's h and centred by taking half its own g from half the button's g.
		if (!((Adventures4x4Activity)this.activity).fullGameUnlocked) {
			b_2 storeText = new b_2(0, this.playStoreSprite.h * 1.2f, ((Adventures4x4Activity)this.activity).smallFont, "Buy 4x4 Adventures", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			storeText.c((this.playStoreSprite.g / 2) - (storeText.g / 2));
			this.playStoreSprite.b(storeText);
        }
		else {
			b_2 storeText = new b_2(0, this.playStoreSprite.h * 1.2f, ((Adventures4x4Activity)this.activity).smallFont, "Add Features", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			storeText.c((this.playStoreSprite.g / 2) - (storeText.g / 2));
			this.playStoreSprite.b(storeText);
		}
		
		boolean hasCarLock = false;
		boolean hasCreditLock = false;
		// The car padlock appears only when allCarsUnlocked is true and the profile has no 'cru'
		// row in ProfileSettingInt. Any such row, whatever its SettingValue, keeps the lock
		// hidden. The cursor and database are closed before showCarLock runs.
		if (((Adventures4x4Activity)this.activity).allCarsUnlocked) {
			android.content.Context context = this.activity.getBaseContext();
			DatabaseHelper helper = new DatabaseHelper(context);
			android.database.sqlite.SQLiteDatabase settings = helper.getReadableDatabase();
			Cursor cursor = settings.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='cru' AND profile_id=" + ((Adventures4x4Activity)this.activity).profileId, null);
			if (!cursor.moveToFirst()) {
				hasCarLock = true;
			}
			cursor.close();
			settings.close();
		}
		if (hasCarLock) {
			showCarLock();
		}

		// The credit padlock follows the same rule with the 'mru' label. Because the car check
		// runs first, when both padlocks appear the credit lock is placed below the car lock in
		// the left column.
		if (((Adventures4x4Activity)this.activity).creditsUnlocked) {
			android.content.Context context = this.activity.getBaseContext();
			DatabaseHelper helper = new DatabaseHelper(context);
			android.database.sqlite.SQLiteDatabase settings = helper.getReadableDatabase();
			Cursor cursor = settings.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='mru' AND profile_id=" + ((Adventures4x4Activity)this.activity).profileId, null);
			if (!cursor.moveToFirst()) {
				hasCreditLock = true;
			}
			cursor.close();
			settings.close();
		}
		if (hasCreditLock) {
			showCreditLock();
		}
		// The rate and original buttons continue the same column after any padlocks. For example,
		// a button with h 64 moves nextY 96 further down for the next one.
		if (!((Adventures4x4Activity)this.activity).isGameRated()) {
			rateSprite = new RateSprite(this, this.leftX, this.nextY, ((Adventures4x4Activity)this.activity).assetBundle.a("button_rating.png"), this.activity.z());
			b(rateSprite);
			a(rateSprite);
			this.nextY = (float)(this.nextY + (rateSprite.h * 1.5));
			b_2 rateText = new b_2(0, rateSprite.h, ((Adventures4x4Activity)this.activity).smallFont, "Rate 4x4\nAdventures", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			rateText.c((rateSprite.g / 2) - (rateText.g / 2));
			rateSprite.b(rateText);
		}
		if (!((Adventures4x4Activity)this.activity).storeFound) {
			originalSprite = new OriginalGameSprite(this, this.leftX, this.nextY, ((Adventures4x4Activity)this.activity).assetBundle.a("4x4Icon.png"), this.activity.z());
			b(originalSprite);
			a(originalSprite);
			this.nextY = (float)(this.nextY + (originalSprite.h * 1.5));
			b_2 originalText = new b_2(0, originalSprite.h, ((Adventures4x4Activity)this.activity).smallFont, "Play the\noriginal", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			originalText.c((originalSprite.g / 2) - (originalText.g / 2));
			originalSprite.b(originalText);
		}
		
		
		super.createMenu(TitleScene.SELECT_MODE);
		this.trailSprite = null;
		// The trail marker is built only when setupComplete is true; otherwise trailSprite stays
		// null.
		if (((Adventures4x4Activity)this.activity).setupComplete) {
			org.andengine.opengl.c.c.b trailLockTexture = ((Adventures4x4Activity)this.activity).assetBundle.a("choose_trail.png");
			// x centres the marker on anchorSprite's D() plus half its g, using half the texture's
			// b(). y is anchorSprite's E() minus 1.1 times the texture's c().
			this.trailSprite = new org.andengine.c.f.e(this.anchorSprite.D() + (this.anchorSprite.g / 2) - (trailLockTexture.b() / 2), this.anchorSprite.E() - (trailLockTexture.c() * 1.1f), trailLockTexture, this.activity.z());
			b(this.trailSprite);
			android.content.Context context = this.activity.getBaseContext();
			DatabaseHelper helper = new DatabaseHelper(context);
			android.database.sqlite.SQLiteDatabase profileDb = helper.getReadableDatabase();
			Cursor cursor = profileDb.rawQuery("SELECT count FROM Statistics WHERE id_statistic=2 AND count>0" + " AND profile_id=" + ((Adventures4x4Activity)this.activity).profileId, null);
			// If any Statistics row for this profile has id_statistic 2 and a positive count,
			// c(false) is called on the marker. With no such row the marker is left as created.
			if (cursor.moveToFirst()) {
				this.trailSprite.c(false);
			}
			cursor.close();
			profileDb.close();
		}
	}
	
	protected void finalize() {
		
	}
	
	void showCarLock() {
		// The null guard means repeat calls within one load add the padlock only once. The sprite
		// is passed to b and a, then pushes nextY down by 1.5 times its h, read after g(0.7f) has
		// been applied.
		if (this.carLockSprite == null) {
			this.carLockSprite = new CarLockSprite(this, this.leftX, this.nextY, ((Adventures4x4Activity)this.activity).assetBundle.a("padlock_front.png"), this.activity.z());
			this.carLockSprite.g(0.7f);
			b(this.carLockSprite);
			a(this.carLockSprite);
			this.nextY = (float)(this.nextY + (this.carLockSprite.h * 1.5));
			b_2 lockText = new b_2(0, this.carLockSprite.h, ((Adventures4x4Activity)this.activity).smallFont, "Redeem Car\nUnlock", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			lockText.c((this.carLockSprite.g / 2) - (lockText.g / 2));
			this.carLockSprite.b(lockText);
			lockText.g(1.43f);
		}
	}
	
	void showCreditLock() {
		// Mirrors showCarLock with the credit label. Whichever of the two runs first takes the
		// higher slot in the column.
		if (this.creditLockSprite == null) {
			this.creditLockSprite = new CreditLockSprite(this, this.leftX, this.nextY, ((Adventures4x4Activity)this.activity).assetBundle.a("padlock_front.png"), this.activity.z());
			this.creditLockSprite.g(0.7f);
			b(this.creditLockSprite);
			a(this.creditLockSprite);
			this.nextY = (float)(this.nextY + (this.creditLockSprite.h * 1.5));
			b_2 lockText = new b_2(0, this.creditLockSprite.h, ((Adventures4x4Activity)this.activity).smallFont, "Redeem\nCredits", new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
			lockText.c((this.creditLockSprite.g / 2) - (lockText.g / 2));
			this.creditLockSprite.b(lockText);
			lockText.g(1.43f);
		}		
	}
	
	protected void openPlayStore() {
		// Opens this package's Play Store page with ACTION_VIEW, then calls markGameRated right
		// after startActivity with no check on what the user does there. RateSprite and
		// OriginalGameSprite both end here.
		android.content.Intent openStoreLink = new Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.garrerio.android.adventures4x4x2"));
		this.activity.startActivity(openStoreLink);
		((Adventures4x4Activity)this.activity).markGameRated();
	}
	
	@Override
	public boolean handleBackPressed() {
		// Posts the quit confirmation to the UI thread and returns false. The dialog's buttons
		// then decide whether the activity finishes.
		this.activity.runOnUiThread(new QuitDialogRunnable(this));
		return false;
	}
}
