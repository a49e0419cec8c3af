package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;

import org.andengine.c.g.b_2;

/**
 * A scene of the game: the camera's sizes, the bottom bar with a tab for the title (scene 0) and
 * one for the game menu (scene 2) beside the profile's credits, the driver choice and the back key.
 */
public class BaseScene extends org.andengine.c.d.Scene {

	public final org.andengine.f.a.b activity;
	public final int screenWidth;
	public final int viewWidth;
	public final int viewHeight;
	public final int cameraWidth;
	public final int cameraHeight;
	/** Half of what the camera has beyond the view on each axis. */
	public final float marginX;
	public final float marginY;
	public boolean resourcesLoaded;
	public org.andengine.c.d.a.f backgroundLayer;
	/** The game menu tab of the bar. */
	public org.andengine.c.f.e anchorSprite;
	MenuElements menu;

	public BaseScene(org.andengine.f.a.b activity, int viewWidth, int viewHeight, int lookAheadCount) {
		super(lookAheadCount);
		Adventures4x4Activity game = (Adventures4x4Activity) activity;
		this.activity = activity;
		this.screenWidth = game.targetWidth;
		this.cameraWidth = game.cameraWidth;
		this.cameraHeight = game.cameraHeight;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.marginX = (this.cameraWidth - viewWidth) / 2f;
		this.marginY = (this.cameraHeight - viewHeight) / 2f;
	}

	public void loadResources() {
		this.resourcesLoaded = true;
	}

	/** A scene with only the bar, no tab on. */
	public void createScene() {
		createMenu(-1);
	}

	/**
	 * Adds the bottom bar along the bottom of the view; the tab of the scene numbered mode is on.
	 */
	public void createMenu(int mode) {
		Adventures4x4Activity game = (Adventures4x4Activity) this.activity;
		org.andengine.opengl.c.c.b on = game.assetBundle.a("basetab_on.png");
		org.andengine.opengl.c.c.b off = game.assetBundle.a("basetab_off.png");
		float barY = this.cameraHeight - this.marginY - on.c();
		b(new org.andengine.c.f.e(this.marginX, barY, game.menuTextures[0], this.activity.z()));
		this.menu = new MenuElements(this);
		this.menu.phase = mode;
		this.menu.backSprite = addButton(mode == 0 ? on : off, this.marginX, barY, 0, "Title");
		this.menu.logoSprite = addButton(mode == 2 ? on : off, this.marginX + on.b(), barY, 2, "Play");
		this.anchorSprite = this.menu.logoSprite;
		this.menu.textFont = new b_2(0, 0, game.smallFont, "Credits: " + game.credits, new org.andengine.c.g.c(org.andengine.g.b_2.LEFT), this.activity.z());
		this.menu.textFont.d(this.cameraWidth - this.marginX - this.menu.textFont.g - 10, barY + (on.c() - this.menu.textFont.h) / 2);
		b(this.menu.textFont);
	}

	/** Adds a TapSprite at x, y with the word centred on it; a tap selects item index. */
	final org.andengine.c.f.e addButton(org.andengine.opengl.c.c.b region, float x, float y, int index, String word) {
		TapSprite button = new TapSprite(this, x, y, region, this.activity.z(), index);
		b_2 label = new b_2(0, 0, ((Adventures4x4Activity) this.activity).smallFont, word, new org.andengine.c.g.c(org.andengine.g.b_2.CENTER), this.activity.z());
		label.d((button.g - label.g) / 2, (button.h - label.h) / 2);
		button.b(label);
		b(button);
		a(button);
		return button;
	}

	/** Item 0 is the title tab, item 2 the game menu tab. */
	public void selectItem(int index, int subIndex) {
		if (index == 0)
			((Adventures4x4Activity) this.activity).sceneController.showScene(0);
		else if (index == 2)
			this.activity.runOnUiThread(new SelectModeRunnable(this));
	}

	/** Makes the driver current and stores it as the profile's character setting. */
	public void selectDriver(int id) {
		Adventures4x4Activity game = (Adventures4x4Activity) this.activity;
		game.characterId = id;
		SQLiteDatabase profileDb = new DatabaseHelper(game).getWritableDatabase();
		profileDb.execSQL("INSERT OR REPLACE INTO ProfileSettingInt (profile_id,SettingLabel,SettingValue) VALUES (?,'character',?)", new Object[] { game.profileId, id });
		profileDb.close();
	}

	/** Back to the title scene with the game kept open; false keeps the activity. */
	public boolean handleBackPressed() {
		((Adventures4x4Activity) this.activity).sceneController.showScene(0);
		return false;
	}
}
