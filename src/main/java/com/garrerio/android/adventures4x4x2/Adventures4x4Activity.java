/*
 * Main game activity: it reads device size and saved settings, picks a render resolution and
 * memory mode, loads fonts and textures, builds the ad and render layout, and handles in-app
 * purchases, promo codes, bonus codes and add-on redemption. Nearly all persistent state lives in
 * a local SQLite database through DatabaseHelper: the System table holds global key/value flags
 * and the Profile and ProfileSetting tables hold per-profile data. b() must run before the
 * resource loader a(org.andengine.f.b), because the loader reads targetWidth, scaleFactor,
 * lowMemoryMode, forceLowResScenery and disableBackgroundsApplied, which b() sets. Purchases go
 * through a shared BillingHelper that b() creates, startLicenseCheck queries, purchaseItem drives,
 * onActivityResult feeds and onDestroy disposes. Many UI reactions are posted as Runnable classes
 * through runOnUiThread, so the billing and network methods can be called off the UI thread.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.b_2;
import com.garrerio.android.adventures4x4x2.billing.BillingHelper;
import com.garrerio.android.adventures4x4x2.billing.BillingResult;
import com.garrerio.android.adventures4x4x2.billing.BillingServiceConnection;
import com.garrerio.android.adventures4x4x2.billing.InventoryListener;
import com.garrerio.android.adventures4x4x2.billing.InventoryQueryRunnable;
import com.garrerio.android.adventures4x4x2.billing.ItemActionCallback;
import com.garrerio.android.adventures4x4x2.billing.PurchaseFinishedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.andengine.g.e.a;

public class Adventures4x4Activity extends org.andengine.f.a.b {
	/**
	 * The board is gridWidth by gridHeight, so cellCount is 4 × 4 = 16; change all three together.
	 */
	public static int cellCount = 16;
	public static int gridWidth = 4;
	public static int gridHeight = 4;
	
	/**
	 * Owns every scene (title, shop, game, options and others) and is the path through which
	 * credits are added and the screen is refreshed after a purchase or redemption.
	 */
	public SceneController sceneController;
	
	/**
	 * Filled during resource loading with numbered asset lists for the current targetWidth;
	 * naAssetBundle uses lists under its own resolution folder, propBundle is filled lazily by
	 * loadPropAssets and loadVehicleAssets, and parallaxBundle stays null in low-memory mode
	 * unless disableBackgroundsApplied is set.
	 */
	public AssetBundle assetBundle;
	public AssetBundle naAssetBundle;
	public AssetBundle propBundle;
	public AssetBundle parallaxBundle;
	public org.andengine.opengl.a.g headingFont;
	public org.andengine.opengl.a.g computerFont;
	public org.andengine.opengl.a.a_2 titleFont;
	public org.andengine.opengl.a.a_2 labelFont;
	public org.andengine.opengl.a.g descriptionFont;
	public org.andengine.opengl.a.a_2 smallFont;
	/**
	 * Twenty-four terrain textures, left null in low-memory mode; with forceLowResScenery most
	 * slots point at one of the first six base textures. menuTextures holds the baseplate and the
	 * stripe background.
	 */
	org.andengine.opengl.c.c.b[] propTextures;
	org.andengine.opengl.c.c.b[] menuTextures;
	
	public MediaPlayer titleMusic;
	public boolean paused;
	public boolean musicEnabled;
	public boolean sfxEnabled;
	public boolean hideBackgrounds;
	public boolean borderlessTerrain;
	public boolean disableTerrainTexture;
	public boolean simplePhysics;
	/**
	 * True when any System key beginning with ScreenOffset exists; g() reads ScreenOffsetX and
	 * ScreenOffsetY from the same rows.
	 */
	public boolean screenOffsetSet;
	public boolean preloadGraphics;
	public boolean forceLowResScenery;
	/**
	 * Set by b() when the startup marker from the previous launch was still present, meaning that
	 * launch did not reach scene population.
	 */
	boolean startupCrashTest;
	public boolean lowResSceneryApplied;
	public boolean propsLoaded;
	public boolean vehiclesLoaded;
	public boolean throttlePosFix;
	public boolean showCameraButton;
	public boolean offsetAccessory;
	/**
	 * The three unlock flags are read from System rows in b() and written once by unlockFullGame,
	 * showAllCarsUnlock and showIncomingFundsDialog; billing is set up only while at least one is
	 * false.
	 */
	protected boolean fullGameUnlocked;
	protected boolean perfmonEnabled;
	protected boolean musicStarted;
	private org.andengine.b.a.b camera;
	private boolean slipperyDetected;
	private boolean slipperyChecked;
	/**
	 * Set by checkLicenseProvider so the installed-package scan runs at most once per setup; b()
	 * resets all three to false before calling it.
	 */
	boolean storeChecked;
	boolean storeFound;
	boolean keyValidated;
	private boolean glmodeUnlocked;
	
	protected boolean allCarsUnlocked;
	protected boolean creditsUnlocked;
	
	/**
	 * Per-session guards that stop redeemAllCars and redeemBonusCredits from paying out twice;
	 * only b() clears them, so another profile can redeem after a restart.
	 */
	boolean carsRedeemed;
	boolean creditsRedeemed;
	boolean gameRated;
	
	public int originX = 0;
	public int cameraWidth = 800;
	public int cameraHeight = 500;
	
	/**
	 * Ratio of cameraWidth to the 1920-pixel design width, used to scale font sizes: 1920 gives
	 * 1.0, 1280 gives about 0.667, 800 gives about 0.417.
	 */
	public float scaleFactor;
	
	public boolean zeroPriceAccessories;
	
	public int deviceWidth = 0;
	public int deviceHeight = 0;
	
	/**
	 * Five one-shot bonus flags, index i mirroring System key memCheck<i> with value 1;
	 * runMemoryCheck sets both the array entry and the row.
	 */
	boolean[] memoryChecks;
	boolean memoryCheckPending;
	
	/**
	 * Forced on when the previous startup did not finish; b() then drops to 800×500 and the loader
	 * skips optional assets and the 24 terrain textures.
	 */
	boolean lowMemoryMode;
	boolean lowMemoryConfirmed;
	
	boolean hdMode;
	boolean hdModeApplied;
	boolean disableBackgroundsApplied;
	boolean backgroundsDisabled;
	public boolean setupComplete;
	public boolean resourcesLoaded;
	
	public boolean miscFlag;

	public int targetWidth = 800;
	
	final int stateIdle = 0;
	final int stateLoading = 1;
	final int stateReady = 2;
	final int stateBusy = 3;
	final int stateDone = 4;
	final int stateFailed = 5;
	
	/**
	 * Set to the resolution policy's width and height when the first scene is created.
	 */
	public float scrollX;
	public float scrollY;
	
	/**
	 * Read from System key ActiveProfile. It is used as profile_id in every per-profile query and
	 * as an index into the eight profile dialog rows, so it must lie in 0..7.
	 */
	public int profileId;
	public int activeVehicle;
	public long credits;
	public int characterId;
	public int trophyChallengeMode;
	
	/**
	 * Reset to -1 in the resource loader.
	 */
	public int selectedSlot;
	
	/**
	 * Both ad views are created and loaded in g(); the banner starts visible at the bottom, the
	 * larger one starts invisible in the centre.
	 */
	com.google.android.gms.ads.e bannerAd;
	com.google.android.gms.ads.e interstitialAd;
	
	/**
	 * Fills memoryChecks from the System table, one query per index. memoryCheckPending stays true
	 * unless all five bonuses are already claimed.
	 */
	private void loadMemoryChecks() {
		SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getReadableDatabase();
		int checksFound;
		memoryCheckPending = true;
		memoryChecks = new boolean[5];
		checksFound = 0;
		for(int i=0;i<5;i++) {
			// A row counts only when its value is exactly 1; a missing row or any other value
			// leaves the flag false.
			Cursor cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='memCheck" + i + "' AND value='1'",null);
			if(!cursor.moveToFirst()) {
				memoryChecks[i]=false;
			}
			else {
				memoryChecks[i]=true;
				checksFound++;
			}
			cursor.close();
		}
		profileDb.close();
		// Example: with memCheck0 and memCheck3 stored, checksFound is 2, so the check stays
		// pending; only 5 of 5 clears it.
		if(checksFound==5)
			memoryCheckPending=false;
	}
	
	/**
	 * Compared with characters 13 to 15 of a server reply line in redeemPromoCode; each quoted
	 * digit picks a different reward runnable.
	 */
	final String quotedCodeTwo = "\"2\"";
	final String quotedCodeThree = "\"3\"";
	final String quotedCodeFour = "\"4\"";
	final String quotedCodeFive = "\"5\"";
	final String quotedCodeSix = "\"6\"";
	
	/**
	 * Looks for the companion package and, when the full game is still locked, asks that package's
	 * content provider for a token row. It returns true once the package is found; later calls
	 * skip the scan and return the cached storeFound.
	 */
	private boolean checkLicenseProvider() {
		if(!storeChecked) {
			storeChecked = true;
		
			// The scan walks every installed application; the first match ends the search and the
			// method returns.
			List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
			for(ApplicationInfo pi : packages) {
				if(pi.packageName.equals("com.garrerio.android.adventures4x4")) {
					storeFound = true;
					// The provider is queried only after isProviderFromSignedPackage confirms that
					// the authority belongs to the matched package and that its signature matches
					// this app.
					if(!fullGameUnlocked && isProviderFromSignedPackage("com.garrerio.provider.adventures4x4provider", pi.packageName)) {
						ContentProviderClient cpc = getContentResolver().acquireContentProviderClient("com.garrerio.provider.adventures4x4provider");
						String columns[] = {"_id"};
						Uri uri = Uri.parse("content://com.garrerio.provider.adventures4x4provider/resource");
						try {
							// The provider must return at least one row whose first column equals
							// the expected token; an empty cursor leaves it after-last, so the
							// check fails without an exception.
							Cursor cursor = cpc.query(uri, columns, null, null, null);
							cursor.moveToFirst();
							if(!cursor.isAfterLast() && !cursor.isBeforeFirst() && cursor.getString(0)!=null && cursor.getString(0).equals("k0p")) {
								// A successful match schedules KeyValidatedRunnable on the UI
								// thread and records keyValidated. RemoteException is printed, and
								// any other failure, including a null client or cursor, is
								// silently ignored.
								Adventures4x4Activity.this.runOnUiThread(new KeyValidatedRunnable(this));
								keyValidated = true;
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
						catch(Exception ex) {
							
						}
					}
					return true;
				}
			}
		}
		return storeFound;
	}
	
	// Checks that the provider belongs to the given package and that the package is signed with this app's certificate
	private boolean isProviderFromSignedPackage(String authority, String packageName) {
		PackageManager pm = getPackageManager();
		ProviderInfo provider = pm.resolveContentProvider(authority, 0);
		return provider != null && packageName.equals(provider.packageName)
				&& pm.checkSignatures(getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
	}
	
	// Swaps every pair of characters in the given string
	private static String reversePairs(String in) {
		String rval = "";
		int length = in.length();
		// Works on two characters at a time, so the input must have even length or charAt(i+1)
		// throws; for example "abcd" becomes "badc".
		for(int i=0;i<length;i=i+2) {
			rval = rval + in.charAt(i+1);
			rval = rval + in.charAt(i);
		}
		return rval;
	}
	
	public Adventures4x4Activity() {
	}
	
	/**
	 * Loads the active profile's vehicle, credits, trophy mode, character and three boolean
	 * options into fields, using profileId; each value falls back to 0 or false when its row is
	 * missing.
	 */
	public final void loadProfileSettings() {
		DatabaseHelper dbHelper = new DatabaseHelper(getBaseContext());
		SQLiteDatabase profileDb = dbHelper.getReadableDatabase();
		this.activeVehicle = 0;
		this.characterId = 0;
        Cursor cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='ActiveVehicle' AND profile_id="+this.profileId, null);
        if (cursor.moveToFirst()) {
                this.activeVehicle = cursor.getInt(0);
        }
        cursor.close();
        this.credits = 0;
        cursor = profileDb.rawQuery("SELECT credits FROM Profile WHERE profile_id="+this.profileId, null);
        if (cursor.moveToFirst()) {
        	this.credits = cursor.getLong(0);
        }
        cursor.close();
        this.trophyChallengeMode = 0;
        cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='TrophyChallengeMode' AND profile_id="+this.profileId, null);
        if (cursor.moveToFirst()) {
        	this.trophyChallengeMode = cursor.getInt(0);
        	// Trophy challenge mode must be 0..3; a stored 5 or -1 is replaced by 0.
        	if(this.trophyChallengeMode>3 || this.trophyChallengeMode<0)
        		this.trophyChallengeMode=0;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='character' AND profile_id="+this.profileId, null);
        if (cursor.moveToFirst()) {
        	this.characterId = cursor.getInt(0);
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel = 'zeropriceacc' AND profile_id="+this.profileId, null);
        // The boolean options are true only for a stored value of 1; a missing row or any other
        // number gives false.
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.zeroPriceAccessories = true;
        }
        else {
        	this.zeroPriceAccessories = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel = 'showcamerabutton' AND profile_id="+this.profileId, null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.showCameraButton = true;
        }
        else {
        	this.showCameraButton = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel = 'offsetaccessory' AND profile_id="+this.profileId, null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.offsetAccessory = true;
        }
        else {
        	this.offsetAccessory = false;
        }
        cursor.close();
        profileDb.close();
	}
	
	/**
	 * Claims bonus slot id (0..4) once. A claimed slot only shows the already-redeemed toast;
	 * otherwise the slot is marked, its reward is run and the claim is written to System so it
	 * survives restarts.
	 */
	protected final void runMemoryCheck(int id) {
		// id must be 0..4, and loadMemoryChecks must have filled memoryChecks first, which b()
		// does.
		if(memoryChecks[id]) {
     		Adventures4x4Activity.this.runOnUiThread(new AlreadyRedeemedToastRunnable(this));
     	}
     	else {
     		// Marked in memory before the reward runs, so a second call made while the reward is
     		// running already sees the slot as claimed.
     		memoryChecks[id]=true;
     		switch(id) {
     		case 0:
     			Adventures4x4Activity.this.runOnUiThread(new BonusToastRunnable(this));
     			sceneController.shopScene.addCredits(500);
     			sceneController.refresh();
     			break;
     		case 1:
     			Adventures4x4Activity.this.runOnUiThread(new SecondBonusToastRunnable(this));
     			sceneController.shopScene.addCredits(500);
     			sceneController.refresh();
     			break;
     		case 2:
     			Adventures4x4Activity.this.runOnUiThread(new ActivityUpdateRunnable(this));
     			break;
     		case 3:
     			showIncomingFundsDialog();
     			break;
     		case 4:
     			showAllCarsUnlock();
     			break;
     		}
     		DatabaseHelper dbHelper = new DatabaseHelper(getBaseContext());
     		SQLiteDatabase profileDb = dbHelper.getWritableDatabase();
    		// INSERT OR REPLACE makes the write idempotent, leaving exactly one memCheck row per
    		// slot.
    		profileDb.execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('memCheck"+id+"','1');");
    		profileDb.close();
     	}
	}
	
	/**
	 * Adds value to the profile's running total for stat_id in one statement: coalesce takes the
	 * existing count plus value, or just value when there is no row. Example: stored 3.5 plus 1.5
	 * gives 5.0; with no row it stores 1.5. A zero value skips the write.
	 */
	public final void saveFloatStatistic(int stat_id, float value, SQLiteDatabase profileDb) {
		if(value!=0)
			profileDb.execSQL("INSERT OR REPLACE into StatisticsFloat (profile_id,id_statistic,count) VALUES ("+profileId+","+stat_id+", (SELECT coalesce( (SELECT COUNT+"+value+" FROM StatisticsFloat WHERE profile_id="+profileId+" AND id_statistic="+stat_id+" )," + value + " ) ));");
	}
	
	/**
	 * Integer twin of saveFloatStatistic on the Statistics table; existing 7 plus 2 becomes 9, and
	 * a missing row becomes 2.
	 */
	public final void saveIntStatistic(int stat_id, int value, SQLiteDatabase profileDb) {
		if(value!=0)
			profileDb.execSQL("INSERT OR REPLACE into Statistics (profile_id,id_statistic,count) VALUES ("+profileId+","+stat_id+", (SELECT coalesce( (SELECT COUNT+"+value+" FROM Statistics WHERE profile_id="+profileId+" AND id_statistic="+stat_id+" )," + value + " ) ));");
	}
	
	/**
	 * Thanks the player and grants 1000 credits the first time only. The glmode flag read here is
	 * written afterwards in the same call, so later calls show just the first toast.
	 */
	public final void showLikeReward() {
		Toast.makeText(Adventures4x4Activity.this, "Thanks for liking 4x4 Adventures.  Enjoy the extra free levels!" , Toast.LENGTH_LONG).show();
		SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getWritableDatabase();
		Cursor cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='glmode' AND value='1'",null);
		if(!cursor.moveToFirst()) {
			Toast.makeText(Adventures4x4Activity.this, "And here's 1000 credits to go with them :)" , Toast.LENGTH_LONG).show();
			sceneController.shopScene.addCredits(1000);
			sceneController.refresh();
		}
		cursor.close();
		profileDb.execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('glmode','1');");
		profileDb.close();
	}
	
	/**
	 * Loads prop packs and animations into propBundle once, picking the _800 variants when scenery
	 * is forced low-res or memory is low; propsLoaded guards against loading twice.
	 */
	public final void loadPropAssets() {
		if(!this.propsLoaded) {
			if(!this.forceLowResScenery && !this.lowMemoryMode) {
				this.propBundle.loadTexturePack(this, "gfx/game/props/props");
				this.propBundle.loadTexturePack(this, "gfx/game/props/props2");
				this.propBundle.loadTexturePack(this, "gfx/game/puppet/puppet");
				this.propBundle.loadAnimation(this, "gfx/game/anim");
			}
			else {
				this.propBundle.loadTexturePack(this, "gfx/game/props/props_800");
				this.propBundle.loadAnimation(this, "gfx/game/anim_800");
			}
			this.propsLoaded = true;
		}
	}
	
	/**
	 * Loads the vehicle texture pack once, choosing the _800 pack under the same conditions as
	 * loadPropAssets.
	 */
	public final void loadVehicleAssets() {
		if(!this.vehiclesLoaded) {
			if(!this.forceLowResScenery && !this.lowMemoryMode) {
				this.propBundle.loadTexturePack(this, "gfx/game/vehicles/vmap_0");
			}
			else {
				this.propBundle.loadTexturePack(this, "gfx/game/vehicles/vmap_0_800");
			}
			this.vehiclesLoaded = true;
		}
	}
	
	/**
	 * Resource loader: reads global System flags and the active profile, builds the fonts, music,
	 * scene controller, asset bundles, menu textures and terrain textures, then calls the
	 * callback's a(). Field values set earlier by b() decide the texture sizes and which assets
	 * load.
	 */
	@Override
	public final void a(org.andengine.f.b pOnCreateResourcesCallback) {
		DatabaseHelper dbHelper = new DatabaseHelper(getBaseContext());
		SQLiteDatabase profileDb = dbHelper.getReadableDatabase();
		// ActiveProfile must be read before loadProfileSettings below, which queries by profileId;
		// with no row, profile 0 is used.
		this.profileId = 0;
		Cursor cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'ActiveProfile'",null);
		if (cursor.moveToFirst()) {
			this.profileId = cursor.getInt(0);
		}
		cursor.close();
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'MenuMusic'",null);
		// Music and sound effects default to on; only a stored 0 turns them off.
		if (cursor.moveToFirst() && cursor.getInt(0)==0) {
			this.musicEnabled = false;
		}
		else {
			this.musicEnabled = true;
		}
		cursor.close();
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'SFX'",null);
		if (cursor.moveToFirst() && cursor.getInt(0)==0) {
			this.sfxEnabled = false;
		}
		else {
			this.sfxEnabled = true;
		}
		cursor.close();
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'HideBackgrounds'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.hideBackgrounds = true;
        }
        else {
        	this.hideBackgrounds = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'BorderlessTerrain'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.borderlessTerrain = true;
        }
        else {
        	this.borderlessTerrain = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'DisableTerrainTexture'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.disableTerrainTexture = true;
        }
        else {
        	this.disableTerrainTexture = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'SimplePhysics'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.simplePhysics = true;
        }
        else {
        	this.simplePhysics = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'ThrottlePosFix'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.throttlePosFix = true;
        }
        else {
        	this.throttlePosFix = false;
        }
        cursor.close();
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key LIKE 'ScreenOffset%'",null);
        if (cursor.moveToFirst()) {
        	this.screenOffsetSet = true;
        }
        else {
        	this.screenOffsetSet = false;
        }
        cursor.close();
        
        // The stored flag is inverted: DisablePreloadGraphics = 1 means props are not loaded until
        // loadPropAssets is called later.
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'DisablePreloadGraphics'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.preloadGraphics = false;
        }
        else {
        	this.preloadGraphics = true;
        }
        cursor.close();
        // Only ever sets these flags; when the row is absent, the value chosen from the screen
        // width in b() is kept.
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'ForceLowResScenery'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.forceLowResScenery = true;
        	this.lowResSceneryApplied = true;
        }
        cursor.close();
        
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'HDMode'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.hdMode = true;
        	this.hdModeApplied = true;
        }
        cursor.close();
        
        cursor = profileDb.rawQuery("SELECT value FROM System WHERE System.key = 'DisableBackgrounds'",null);
        if (cursor.moveToFirst() && cursor.getInt(0)==1) {
        	this.disableBackgroundsApplied = true;
        	this.backgroundsDisabled = true;
        }
        else {
        	this.backgroundsDisabled = false;
        }
        cursor.close();
        
        profileDb.close();
		loadProfileSettings();
		this.selectedSlot=-1;
		
		int labelWidthX = 512;
		int labelHeightY = 512;
		int smallWidthX = 256;
		int smallHeightY = 256;
		// An 800-wide target halves every font atlas: 512×512 label textures become 256×256 and
		// small ones 128×128.
		if(targetWidth==800) {
			labelWidthX = 256;
			labelHeightY = 256;
			smallWidthX = 128;
			smallHeightY = 128;
		}
		
		// Font sizes are design sizes at 1920 wide times scaleFactor; on a 1280 target the
		// 40-point label font becomes about 26.7.
		this.labelFont = org.andengine.opengl.a.b.a(this.B(), this.A(), labelWidthX, labelHeightY, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40*(scaleFactor));
		this.labelFont.b();

		String fontFilename = "description.ttf";
		int headingFontSize = 60;
		int descFontSize = 70;
		int computerFontSize = 40;
		int smallFontSize = 24;
		
		int fontTexWidth = labelWidthX;
		int fontTexHeight = labelHeightY;
		
		org.andengine.opengl.c.a.a.a_2 headingFontTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), fontTexWidth, fontTexHeight, org.andengine.opengl.c.f.f);
        org.andengine.opengl.a.b.a("font/");
        AssetManager assets = this.getAssets();
        org.andengine.opengl.a.c fontManager = this.B();
		this.headingFont = org.andengine.opengl.a.b.a(fontManager, headingFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), headingFontSize*(scaleFactor));
		this.headingFont.b();
		
		org.andengine.opengl.c.a.a.a_2 descFontTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), fontTexWidth, fontTexHeight, org.andengine.opengl.c.f.f);
		this.descriptionFont = org.andengine.opengl.a.b.a(fontManager, descFontTexture, assets, fontFilename, descFontSize*(scaleFactor), Color.WHITE, Color.BLACK);
		this.descriptionFont.b();
		
		// Re-derived rather than reused, because smallWidthX and smallHeightY were set earlier for
		// the label size block.
		smallHeightY = 256;
		smallWidthX = 256;
		if(targetWidth==800) {
			smallHeightY = 128;
			smallWidthX = 128;
		}
		this.smallFont = org.andengine.opengl.a.b.a(this.B(), this.A(), smallWidthX, smallHeightY, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), smallFontSize*(scaleFactor));
		this.smallFont.b();
		
		//Computer font stuff
		fontFilename = "computer.ttf";
		
        a consoleFill = new a(0.56862745098039215686274509803922f, 0.75294117647058823529411764705882f, 0.56862745098039215686274509803922f);
        a consoleStroke = new a(0.30196078431372549019607843137255f, 0.49803921568627450980392156862745f, 0.32156862745098039215686274509804f);
        org.andengine.opengl.c.a.a.a_2 computerFontTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), 512, 512, org.andengine.opengl.c.f.f);
        this.computerFont = org.andengine.opengl.a.b.a(fontManager, computerFontTexture, assets, fontFilename, computerFontSize*(scaleFactor), consoleFill.f(), consoleStroke.f());
        this.computerFont.b();
		
		this.titleFont = org.andengine.opengl.a.b.a(this.B(), this.A(), labelWidthX, labelHeightY, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 60*(scaleFactor), a.E);
		this.titleFont.b();
		// stop() is called straight after creation so the player is in the stopped state, where
		// onResume's prepare() then start() is a valid sequence.
		this.titleMusic = MediaPlayer.create(this.getApplicationContext(), R.raw.title_music);
		titleMusic.setLooping(true);
		titleMusic.stop();
		
		// Built before the asset bundles; the bonus, purchase and redeem methods later go through
		// sceneController.shopScene and refresh().
		this.sceneController = new SceneController(this,targetWidth,this.cameraWidth,this.cameraHeight);
        
		this.assetBundle = new AssetBundle(""+targetWidth);
		// Loads assets_0, assets_1 and so on until loadAssetList returns false, so the list files
		// must be numbered without gaps; a missing assets_2 stops loading even if assets_3 exists.
		int i=0;
		while(true) {
			if(!this.assetBundle.loadAssetList(this, "assets_"+i)) {
				break;
			}
			i++;
		}
		// Optional lists assets_opt_N are skipped in low-memory mode.
		if(!lowMemoryMode) {
			i=0;
			while(true) {
				if(!this.assetBundle.loadAssetList(this, "assets_opt_"+i)) {
					break;
				}
				i++;
			}
		}
		
		this.naAssetBundle = new AssetBundle(""+targetWidth);
		i=0;
		while(true) {
			if(!this.naAssetBundle.loadAssetListFromPath(this, "gfx/"+this.naAssetBundle.resolutionFolder+"/"+"na_assets_"+i)) {
				break;
			}
			i++;
		}
		
		this.propsLoaded = false;
		this.vehiclesLoaded = false;
		// propBundle is always created but only filled here when preloadGraphics is set; vehicle
		// assets load unconditionally.
		this.propBundle = new AssetBundle();
		if(this.preloadGraphics)
			loadPropAssets();
		loadVehicleAssets();
		// Parallax layers load unless low-memory mode is on without disableBackgroundsApplied; b()
		// sets both together, so the two normally hold the same value.
		if(!lowMemoryMode || disableBackgroundsApplied) {
			this.parallaxBundle = new AssetBundle();
	        this.parallaxBundle.loadTexturePack(this, "gfx/game/background/parallax");
	        this.parallaxBundle.loadTexturePack(this, "gfx/game/background/parallax2");
		}
        
		org.andengine.opengl.c.a.a.b.a("gfx/"+targetWidth+"/");
		int menuWidthX = 64;
		int menuHeightY = 128;
		if(targetWidth==800) {
			menuWidthX = 32;
			menuHeightY = 64;
		}
		
        menuTextures = new org.andengine.opengl.c.c.b[2];
		org.andengine.opengl.c.a.a.a_2 baseplateTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), 	menuWidthX, menuHeightY, org.andengine.opengl.c.f.c);
		this.menuTextures[0] = org.andengine.opengl.c.a.a.b.a(baseplateTexture, this, "menu_baseplate.png");
		this.menuTextures[0].a(this.cameraWidth);
		baseplateTexture.f();
		org.andengine.opengl.c.a.a.a_2 stripeTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), 256, 128, org.andengine.opengl.c.f.c);
		this.menuTextures[1] = org.andengine.opengl.c.a.a.b.a(stripeTexture, this, "menu_stripe_bkg.png");
		this.menuTextures[1].a(this.cameraWidth/2);
		this.menuTextures[1].b(this.cameraHeight);
		stripeTexture.f();
		
		// The 24 terrain textures are skipped in low-memory mode, leaving propTextures null.
		if(!lowMemoryMode) {
	        this.propTextures = new org.andengine.opengl.c.c.b[24];
			
			org.andengine.opengl.c.a.a.b.a("gfx/game/props/");
			
	        for(i=0;i<24;i++) {
	        	org.andengine.opengl.c.a.a.a_2 objectTexture = null;
	        	// With forceLowResScenery only indices 0..6 get an atlas; the higher indices never
	        	// use objectTexture because their low-res branch copies a base slot instead.
	        	if(!forceLowResScenery || i<=6)
	        		objectTexture = new org.andengine.opengl.c.a.a.a_2(this.A(), 256, 256, org.andengine.opengl.c.f.c);
	        	switch(i) {
	        	case 0:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "sandstone.png");
	        		break;
	        	case 1:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "rock.png");
	        		break;
	        	case 2:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "ice.png");
	        		break;
	        	case 3:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "mud.png");
	        		break;
	        	case 4:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "concrete.png");
	        		break;
	        	case 5:
	        		this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "cavewall.png");
	        		break;
	        	case 6:
	        		// Low-res aliasing: variants reuse a base slot, so mud maps to 3, rock to 1,
	        		// cavewall to 5, concrete to 4, ice to 2 and sandstone to 0. Base slots 0..5
	        		// must therefore be filled first, which the ascending loop guarantees.
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "mud1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[3];
	        		break;
	        	case 7:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "mud2.png");
	        		else
	        			this.propTextures[i] = this.propTextures[3];
	        		break;
	        	case 8:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "mud3.png");
	        		else
	        			this.propTextures[i] = this.propTextures[3];
	        		break;
	        	case 9:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "rock1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[1];
	        		break;
	        	case 10:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "rock2.png");
	        		else
	        			this.propTextures[i] = this.propTextures[1];
	        		break;
	        	case 11:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "rock3.png");
	        		else
	        			this.propTextures[i] = this.propTextures[1];
	        		break;
	        	case 12:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "cavewall1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[5];
	        		break;
	        	case 13:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "concrete1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[4];
	        		break;
	        	case 14:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "concrete2.png");
	        		else
	        			this.propTextures[i] = this.propTextures[4];
	        		break;
	        	case 15:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "concrete3.png");
	        		else
	        			this.propTextures[i] = this.propTextures[4];
	        		break;
	        	case 16:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "ice1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[2];
	        		break;
	        	case 17:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "ice2.png");
	        		else
	        			this.propTextures[i] = this.propTextures[2];
	        		break;
	        	case 18:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "ice3.png");
	        		else
	        			this.propTextures[i] = this.propTextures[2];
	        		break;
	        	case 19:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "ice4.png");
	        		else
	        			this.propTextures[i] = this.propTextures[2];
	        		break;
	        	case 20:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "sandstone1.png");
	        		else
	        			this.propTextures[i] = this.propTextures[0];
	        		break;
	        	case 21:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "sandstone3.png");
	        		else
	        			this.propTextures[i] = this.propTextures[0];
	        		break;
	        	case 22:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "sandstone2.png");
	        		else
	        			this.propTextures[i] = this.propTextures[0];
	        		break;
	        	case 23:
	        		if(!forceLowResScenery)
	        			this.propTextures[i] = org.andengine.opengl.c.a.a.b.a(objectTexture, this, "sandstone4.png");
	        		else
	        			this.propTextures[i] = this.propTextures[0];
	        		break;
	        	}
	        	// Skipped when no atlas was created for this index.
	        	if(objectTexture!=null)
	        		objectTexture.f();
	        }
		}

		/* Done loading. */
		pOnCreateResourcesCallback.a();
	}

	/**
	 * Copies the resolution policy's width and height into scrollX and scrollY, shows scene 0 and
	 * hands sceneController.currentScene to the callback.
	 */
	@Override
	public final void a(org.andengine.f.c pOnCreateSceneCallback) {
        this.scrollX=((ScreenResolutionPolicy)this.y().d().d).width;
        this.scrollY=((ScreenResolutionPolicy)this.y().d().d).height;
		this.sceneController.showScene(0);
		pOnCreateSceneCallback.a(this.sceneController.currentScene);
	}

	/**
	 * Clears the startup marker written in b() and starts the purchase query, then calls the
	 * callback's a().
	 */
	@Override
	public final void a(org.andengine.f.d pOnPopulateSceneCallback) {
		SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getWritableDatabase();
		// Removing TestStartupCrash here records that startup got this far; if the app dies before
		// this point, the next b() finds the marker and forces LowMemoryMode.
		profileDb.execSQL("DELETE FROM System WHERE key='TestStartupCrash'");
		profileDb.close();
		startLicenseCheck();
		pOnPopulateSceneCallback.a();
	}

	/**
	 * Chooses the camera and target resolution from the display width and saved flags, reads
	 * unlock and bonus state, sets up billing when something is still locked, and returns the
	 * engine options.
	 */
	@Override
	public final org.andengine.b.c.b b() {
		//get the resolution
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.disableBackgroundsApplied = false;
		this.hdMode = false;
		this.forceLowResScenery=false;
		// Width of 1920 or more gives 1920×1200; above 854 gives 1280×800; otherwise the 800×500
		// defaults stay and scenery is forced low-res. A 1024-wide screen therefore gets the 1280
		// target.
		if(metrics.widthPixels>=1920) {
			this.targetWidth = 1920;
	        this.cameraWidth = 1920;
	        this.cameraHeight = 1200;
		}
		else if(metrics.widthPixels>854) {
			this.targetWidth = 1280;
	        this.cameraWidth = 1280;
	        this.cameraHeight = 800;
		}
		else {
			this.forceLowResScenery=true;
			this.hdMode=false;
		}
		
		DatabaseHelper dbHelper = new DatabaseHelper(getBaseContext());
		SQLiteDatabase profileDb = dbHelper.getReadableDatabase();
		// A stored HDMode of 1 overrides the low-res choice, so a small screen can still use
		// full-resolution scenery.
		Cursor cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='HDMode' AND value='1';",null);
		if(cursor.moveToFirst()) {
			this.hdMode = true;
		}
		cursor.close();
		profileDb.close();
		if(this.hdMode)
			this.forceLowResScenery=false;
		
		profileDb = dbHelper.getWritableDatabase();
		this.startupCrashTest=false;
		// If the marker from the previous launch is still there, that launch did not finish, and
		// LowMemoryMode is stored permanently.
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='TestStartupCrash' AND value='1';",null);
		if(cursor.moveToFirst()) {
			this.startupCrashTest=true;
			profileDb.execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('LowMemoryMode','1');");
		}
		cursor.close();
		// The marker is written before any heavy loading and cleared in scene population, so a
		// crash in between is detected on the next launch.
		profileDb.execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('TestStartupCrash','1');");
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='LowMemoryMode' AND value='1';",null);
		if(cursor.moveToFirst()) {
			this.lowMemoryMode=true;
			this.lowMemoryConfirmed=true;
		}
		else {
			this.lowMemoryMode=false;
			this.lowMemoryConfirmed=false;
		}
		cursor.close();
		profileDb.close();
		// Low-memory mode overrides every earlier choice and drops to the 800×500 target.
		if(this.lowMemoryMode) {
			//force low res options
			this.forceLowResScenery = true;
			this.hdMode = false;
			this.disableBackgroundsApplied = true;
			this.targetWidth = 800;
	        this.cameraWidth = 800;
	        this.cameraHeight = 500;
		}
		
		this.camera = new GameCamera(this.cameraWidth, this.cameraHeight);
		
		// Computed after the low-memory override so the fonts scale to the final camera width.
		scaleFactor = (float)this.cameraWidth/1920.0f;
		
        final org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(org.andengine.b.c.e.LANDSCAPE_FIXED,new ScreenResolutionPolicy(this.cameraWidth, this.cameraHeight), this.camera);
        engineOptions.f.a = true;
		engineOptions.g.a.a = true;
        
        this.deviceWidth = metrics.widthPixels;
        this.deviceHeight = metrics.heightPixels;
        
        // Session flags are reset here so the lazy checks and the one-shot redemption guards start
        // fresh on every setup.
        this.titleMusic = null;
		this.paused=false;
		this.hideBackgrounds=false;
		this.borderlessTerrain=false;
		this.disableTerrainTexture=false;
		this.simplePhysics=false;
		this.musicStarted=false;
		this.slipperyDetected=false;
		this.slipperyChecked=false;
		this.storeChecked=false;
		this.storeFound=false;
		this.keyValidated=false;
		this.gameRated=false;
		this.glmodeUnlocked=false;
		this.carsRedeemed=false;
		this.creditsRedeemed=false;
		this.zeroPriceAccessories=false;
		// Each add-on flag is read from its own System key; a row with value 1 unlocks it. The
		// same keys are written by showAllCarsUnlock, showIncomingFundsDialog and unlockFullGame.
		if(this.allCarsUnlocked==false) {//check to see if all cars has been unlocked
			SQLiteDatabase unlockDb = new DatabaseHelper(this).getReadableDatabase();
			Cursor unlockCursor = unlockDb.rawQuery("SELECT "+"Value"+" FROM "+"System"+" WHERE "+'k'+'e'+'y'+"='"+'c'+'k'+'l'+'o'+'u'+'n'+'e'+'s'+'i'+'d'+'-'+'r'+"' AND "+"Value"+"='"+'1'+"'",null);
			if (unlockCursor.moveToFirst())
			{
				this.allCarsUnlocked=true;
			}
			unlockCursor.close();
			unlockDb.close();
		}
		this.allCarsUnlocked=this.allCarsUnlocked;
		if(this.creditsUnlocked==false) {//check to see if the credits add-on has been unlocked
			SQLiteDatabase unlockDb = new DatabaseHelper(this).getReadableDatabase();
			Cursor unlockCursor = unlockDb.rawQuery("SELECT "+"Value"+" FROM "+"System"+" WHERE "+'k'+'e'+'y'+"='"+'c'+'k'+'l'+'o'+'u'+'n'+'e'+'y'+'o'+'n'+'-'+'m'+"' AND "+"Value"+"='"+'1'+"'",null);
			if (unlockCursor.moveToFirst())
			{
				this.creditsUnlocked=true;
			}
			unlockCursor.close();
			unlockDb.close();
		}
		this.creditsUnlocked=this.creditsUnlocked;
		// Forced false first so the full-game state always comes from the database row and not
		// from a value left over in the object.
		this.fullGameUnlocked=false;
		if(this.fullGameUnlocked==false) {//check to see if the full game has been unlocked
			SQLiteDatabase unlockDb = new DatabaseHelper(this).getReadableDatabase();
			Cursor unlockCursor = unlockDb.rawQuery("SELECT "+"Value"+" FROM "+"System"+" WHERE "+'k'+'e'+'y'+"='"+'s'+'h'+'u'+'t'+'d'+'o'+'w'+'n'+'s'+'t'+'a'+'t'+'e'+"' AND "+"Value"+"='"+'1'+"'",null);
			if (unlockCursor.moveToFirst())
			{
				this.fullGameUnlocked=true;
			}
			unlockCursor.close();
			unlockDb.close();
		}
		this.fullGameUnlocked=this.fullGameUnlocked;
		
		// Runs after fullGameUnlocked is known, because the provider token query is skipped once
		// the full game is unlocked.
		checkLicenseProvider();//checks whether the companion package is installed
		this.loadMemoryChecks();
		profileDb = new DatabaseHelper(getBaseContext()).getReadableDatabase();
		boolean showPerfIndicator = false;
		cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='perfmon' AND value='1';",null);
		// The performance indicator needs both the perfmon flag and the full game.
		if(cursor.moveToFirst() && fullGameUnlocked) {
			showPerfIndicator = true;
		}
		cursor.close();
		profileDb.close();
		this.perfmonEnabled=showPerfIndicator;
	 
		//check billing
		this.billingHelper=null;
		// Billing is set up only while at least one of the three unlocks is still missing;
		// otherwise billingHelper stays null.
		if(this.fullGameUnlocked==false || this.allCarsUnlocked==false || this.creditsUnlocked==false) {
			// The billing public key is assembled from fixed segments, some passed through
			// reversePairs, then handed as one string to org.andengine.g.c.a.a and turned into a
			// String for BillingHelper.
			String mindString = reversePairs("UTJlkQqlUQC52ZxtGaptzR3lEMBJUUGVUQPF0QRFEONFUSCl2QLd0QRFURoFUSF1mWaFkS5IkQ1V");
			String mfString = "MjRqZk5KVUNOM3NKTm56ZEtJcHNWbFNuSlRNMFJxVEladGE3Rjd0ek9RMzdjcGxPSWNmVVhFUmVz";
			String encodedString_1 = mindString+mfString+reversePairs("UZMNWNzMVMqhEUjpTbiVHaJd1a1dTa0cFU6NWO3cGNw0GRFpVaBJDdxQHOapHRkRGWxpWdixScvs");
			String encodedString_2 = "QnZTQm5rd3o0SnhkcVlSdU91TDJwTnVnNkJEOE1WTFNJb3R1eXo4cEZhMGc0TzRNNmtZUmJTclREaDBSemg4ZmxJbkEzUXZOTXc0TFBucGZ5NUVqb1EycVQxYXdVY1V1UVo4cDh2ODBQbWtZQVloREJC";
			encodedString_2 = encodedString_2 + reversePairs("EazdHOzN2Mw9WVn1jU5dVdnN2NTJ1ZxZ2MStmWCN0KHJUQq91QapFO1oWWzh0bw9VNhlWWUJSVL9");
			encodedString_2 = encodedString_2 + "bnV0Sy9MMCtkQi9JTmE5alY2R3Y0YmJmQnJlSHlJLzgrWmtsUDAvWXpTbHdJREFRQUI=";
			String decodedPublicKey = new String(org.andengine.g.c.a.a(encodedString_1+encodedString_2));
			try {
    			this.billingHelper = new BillingHelper(this, decodedPublicKey);
    			BillingHelper mhelper = this.billingHelper;
    			ItemActionCallback itemActionCallback = new ItemActionListener(this);
    			
				mhelper.checkNotDisposed();
				// Set-up must happen exactly once per helper; calling it on a helper that is
				// already set up throws.
				if (mhelper.setupDone) {
					throw new IllegalStateException("IAB helper is already set up.");
				}
				mhelper.logDebug("Starting in-app billing setup.");
				mhelper.serviceConnection = new BillingServiceConnection(mhelper, itemActionCallback);
				// Binds to the Google Play billing service only when the system can resolve it;
				// the connection reports through itemActionCallback.
				Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
				serviceIntent.setPackage("com.android.vending");
				List<ResolveInfo> intentServices = mhelper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
				if (intentServices != null && !intentServices.isEmpty()) {
					mhelper.context.bindService(serviceIntent, mhelper.serviceConnection, Context.BIND_AUTO_CREATE);
				}
				else {
					// When no billing service exists, the callback is told directly with response
					// code 3 and no bind is attempted.
					itemActionCallback.onSetupFinished(new BillingResult(3,
							"Billing service unavailable on device."));
				}
			}
			catch(Exception ex) {
				// Any set-up failure leaves billingHelper null, which startLicenseCheck skips and
				// purchaseItem reports as billing unavailable.
				this.billingHelper=null;
			}
		}
		this.setupComplete=true;
        this.resourcesLoaded=true;
        return engineOptions;
	}
	
	/**
	 * Starts a UiThreadAsyncTask only when something is still locked and billing was set up.
	 */
	final void startLicenseCheck() {
		if(!(this.fullGameUnlocked==true && this.allCarsUnlocked==true && this.creditsUnlocked==true)) {
			if(this.billingHelper!=null)
				new UiThreadAsyncTask(this, (byte)0).execute();
		}
	}
	
	// Starts an asynchronous inventory query on the billing helper
	static void refreshInventory(Adventures4x4Activity activity) {
		try {
			BillingHelper helper = activity.billingHelper;
			InventoryListener listener = activity.inventoryListener;
			// A Handler made with no arguments is tied to the calling thread's looper, so the
			// inventory result is posted back to this thread while the query runs on a new thread.
			// Failures in the checks are swallowed and no query starts.
			Handler handler = new Handler();
			helper.checkNotDisposed();
			helper.checkSetupDone("queryInventory");
			helper.flagStartAsync("refresh inventory");
			new Thread(new InventoryQueryRunnable(helper, listener, handler)).start();
		}
		catch(Exception ex) {
			
		}
	}
	
	/**
	 * Marks the full game unlocked in memory and in System, grants 2000 credits and shows the
	 * thank-you dialog; it does nothing if already unlocked.
	 */
	public final void unlockFullGame() {
		if(!this.fullGameUnlocked) {
			this.fullGameUnlocked=true;
			SQLiteDatabase profileDb = new DatabaseHelper(this).getWritableDatabase();
			profileDb.execSQL("INSERT OR REPLACE INTO "+"System"+" ("+'k'+'e'+'y'+",value) VALUES ('"+'s'+'h'+'u'+'t'+'d'+'o'+'w'+'n'+'s'+'t'+'a'+'t'+'e'+"','"+'1'+"');");
			profileDb.close();
			final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Full Game Unlocked");
	        alertDialog.setMessage("Thank you for buying 4x4 Adventures.  You now have access to a wide range of extra fun levels and features.  Be sure to check out the game options for new things to do, and check out the track editor where you can build your own trails.\n\nNote: Some game feature require a restart before they will become accessible.  Please exit the game and start it again to complete the unlock process.");
	        this.sceneController.shopScene.addCredits(2000);
			this.sceneController.refresh();
	        alertDialog.setButton("Return to the Fun", new FullGameDialogListener(this));
	        alertDialog.show();
		}
	}
	
	/**
	 * Records the all-cars add-on and offers to redeem it now; the actual unlock per profile
	 * happens in redeemAllCars.
	 */
	public final void showAllCarsUnlock() {
		if(!this.allCarsUnlocked) {
			allCarsUnlocked=true;
			SQLiteDatabase profileDb = new DatabaseHelper(this).getWritableDatabase();
			profileDb.execSQL("INSERT OR REPLACE INTO "+"System"+" ("+'k'+'e'+'y'+",value) VALUES ('"+'c'+'k'+'l'+'o'+'u'+'n'+'e'+'s'+'i'+'d'+'-'+'r'+"','"+'1'+"');");
			profileDb.close();
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("All Cars Unlock Available");
	        builder.setMessage("Thank you for purchasing this add-on.  Unlock all of your cars when you are ready by pressing the button that has been added to the title page.  Each game profile can use this option individually so you can have the original experience and the fully unlocked mode at the same time.");
	        builder.setPositiveButton("Redeem unlock now", new RedeemAllCarsListener(this));
	        builder.setNegativeButton("Return to the Fun", new AllCarsDialogCloseListener(this));
		    builder.show();
		}
	}
	
	/**
	 * Records the credits add-on and offers to redeem it now; the payout per profile happens in
	 * redeemBonusCredits.
	 */
	public final void showIncomingFundsDialog() {
		if(!this.creditsUnlocked) {
			creditsUnlocked=true;
			SQLiteDatabase profileDb = new DatabaseHelper(this).getWritableDatabase();
			profileDb.execSQL("INSERT OR REPLACE INTO "+"System"+" ("+'k'+'e'+'y'+",value) VALUES ('"+'c'+'k'+'l'+'o'+'u'+'n'+'e'+'y'+'o'+'n'+'-'+'m'+"','"+'1'+"');");
			profileDb.close();
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("Incoming Funds Available");
	        builder.setMessage("Thank you for purchasing this add-on.  Add 10,000,000 credits to your account when you are ready by pressing the button that has been added to the title page.  Each game profile can use this option individually so you can have the original experience and the added credits at the same time.  ");
	        builder.setPositiveButton("Redeem unlock now", new RedeemCreditsListener(this));
	        builder.setNegativeButton("Return to the Fun", new CreditsDialogCloseListener(this));
		    builder.show();
		}
	}
	
	/**
	 * Posts the purchase dialog to the UI thread so this can be called from the game thread.
	 */
	public final void showPurchaseOptions() {
		runOnUiThread(new PurchaseDialogRunnable(this));
	}
	
	public final void markGameRated() {
		SQLiteDatabase profileDb = new DatabaseHelper(this).getWritableDatabase();
		profileDb.execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('GameRated','1')");
		profileDb.close();
	}
	
	/**
	 * Caches a positive answer; a false result queries the database again on every call until
	 * GameRated is written.
	 */
	public final boolean isGameRated() {
		if(!gameRated) {
			SQLiteDatabase profileDb = new DatabaseHelper(this).getReadableDatabase();
			Cursor cursor = profileDb.rawQuery("SELECT Value FROM System WHERE Key='GameRated' AND Value='1'",null);
			if (cursor.moveToFirst())
			{
				gameRated=true;
			}
			cursor.close();
			profileDb.close();
		}
		return gameRated;
	}
	
	/**
	 * Same caching pattern as isGameRated, for the glmode flag that showLikeReward writes.
	 */
	public final boolean isGlmodeUnlocked() {
		if(!glmodeUnlocked) {
			SQLiteDatabase profileDb = new DatabaseHelper(this).getReadableDatabase();
			Cursor cursor = profileDb.rawQuery("SELECT Value FROM System WHERE Key='glmode' AND Value='1'",null);
			if (cursor.moveToFirst())
			{
				glmodeUnlocked=true;
			}
			cursor.close();
			profileDb.close();
		}
		return glmodeUnlocked;
	}
	
	/**
	 * Scans installed packages once for either of two related package names and caches the result.
	 */
	final boolean isSlipperySidInstalled() {
		if(!slipperyChecked) {
			slipperyChecked = true;
			List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
			for(ApplicationInfo pi : packages) {
				if(pi.packageName.equals("com.garrerio.android.slipperysiddemo") || pi.packageName.equals("com.garrerio.android.slipperysid")) {
					slipperyDetected = true;
					break;
				}
			}
		}
		return slipperyDetected;
	}
	
	// Passes activity results to the billing helper
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the billing helper first; the superclass sees them only when the helper
		// exists and declines the result.
		BillingHelper buyHelper = billingHelper;
		if (buyHelper != null && !buyHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Builds the content view: two ad views, the render view positioned with the saved screen
	 * offset, all inside a full-screen FrameLayout.
	 */
	@Override
	protected final void g() {
		FrameLayout.LayoutParams surfaceParams;
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    	
		this.interstitialAd = new com.google.android.gms.ads.e(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdSize(com.google.android.gms.ads.d.f);
		interstitialAd.refreshDrawableState();
		interstitialAd.setVisibility(View.INVISIBLE);
		
		FrameLayout.LayoutParams interstitialParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Each ad view gets its own freshly built request.
		b_2 interstitialRequest = new com.google.android.gms.ads.c().a();
		interstitialAd.a(interstitialRequest);
    	
		this.bannerAd = new com.google.android.gms.ads.e(this);
		bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		bannerAd.setAdSize(com.google.android.gms.ads.d.a);
		bannerAd.refreshDrawableState();
		bannerAd.setVisibility(View.VISIBLE);
		
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		b_2 bannerRequest = new com.google.android.gms.ads.c().a();
		bannerAd.a(bannerRequest);
		
		this.aL = new org.andengine.opengl.e.i(this);
        // Offsets default to 0; any database error is swallowed so the view is still created
        // without an offset.
        int offsetX = 0;
        int offsetY = 0;
        try {
    		DatabaseHelper dbHelper = new DatabaseHelper(this);
        	SQLiteDatabase settingsDb = dbHelper.getReadableDatabase();
        	if(settingsDb!=null) {
        		Cursor cursor = settingsDb.rawQuery("SELECT key,value FROM System WHERE key LIKE 'ScreenOffset%'",null);
        		if (cursor.moveToFirst())
        		{
        			while(!cursor.isAfterLast())
        			{
        				if (cursor.getString(0).equals("ScreenOffsetX"))
        					offsetX = cursor.getInt(1);
        				else if (cursor.getString(0).equals("ScreenOffsetY"))
        					offsetY = cursor.getInt(1);
        				cursor.moveToNext();
        			}
        		}
        		cursor.close();
        		settingsDb.close();
        	}
		} catch (Exception e) {
		}
        this.aL.a(this.aK, this, offsetX, offsetY);
		// Before KitKat the render view fills the parent; from KitKat on it uses the layout
		// parameters returned by org.andengine.f.a.b.D().
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
			surfaceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			surfaceParams.gravity = Gravity.CENTER;
			frameLayout.addView(this.aL, surfaceParams);
		}
		else {
    		surfaceParams = new FrameLayout.LayoutParams(org.andengine.f.a.b.D());
	        surfaceParams.gravity = Gravity.CENTER;
			frameLayout.addView(this.aL, surfaceParams);
		}
		
		// Ads are added after the render view so they sit above it in the frame.
		frameLayout.addView(bannerAd, bannerParams);
		frameLayout.addView(interstitialAd, interstitialParams);
        this.setContentView(frameLayout, frameLayoutParams);
	}
	
	/**
	 * Gives the current scene a chance to consume the back press; the activity finishes only when
	 * that scene's handler returns true, when no scene matches, or before the controller exists.
	 */
	@Override
	public void onBackPressed() {
		if(sceneController!=null) {
			SceneController controller = this.sceneController;
			boolean allowExit = true;
			if(controller.currentScene!=null) {
				if(controller.gameScene==controller.currentScene)
					allowExit = controller.gameScene.handleBackPressed();
				else if(controller.shopScene==controller.currentScene)
					allowExit = controller.shopScene.handleBackPressed();
				else if(controller.optionsScene==controller.currentScene)
					allowExit = controller.optionsScene.handleBackPressed();
				else if(controller.levelScene==controller.currentScene)
					allowExit = controller.levelScene.handleBackPressed();
				else if(controller.titleScene==controller.currentScene)
					allowExit = controller.titleScene.handleBackPressed();
				else if(controller.statsScene==controller.currentScene)
					allowExit = controller.statsScene.handleBackPressed();
				else if(controller.profileScene==controller.currentScene)
					allowExit = controller.profileScene.handleBackPressed();
				else if(controller.editorScene==controller.currentScene)
					allowExit = controller.editorScene.handleBackPressed();
			}
			if(!allowExit)
				return;
		}
		this.finish();
	}
	
    /**
     * Only id 0 is handled: the profile dialog with eight name fields and use buttons. Any other
     * id returns an empty Dialog.
     */
    @Override
	public Dialog onCreateDialog(int id) {
    	Dialog dialog = new Dialog(this);
    	switch(id) {
    		case 0:
    		{
    	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	        dialog.setContentView(R.layout.profiledialog);
    	        dialog.setCancelable(true);
    	        
    	        // The three arrays are shared by every listener built below, so an edit in one row
    	        // is visible to the save and close handlers.
    	        final Button buttons[] = new Button[8]; 
    	        final EditText names[] = new EditText[8];
    	        final boolean changedFlags[] = new boolean[8];
    	        buttons[0] = (Button) dialog.findViewById(R.id.buttonUse1);
    	        buttons[1] = (Button) dialog.findViewById(R.id.buttonUse2);
    	        buttons[2] = (Button) dialog.findViewById(R.id.buttonUse3);
    	        buttons[3] = (Button) dialog.findViewById(R.id.buttonUse4);
    	        buttons[4] = (Button) dialog.findViewById(R.id.buttonUse5);
    	        buttons[5] = (Button) dialog.findViewById(R.id.buttonUse6);
    	        buttons[6] = (Button) dialog.findViewById(R.id.buttonUse7);
    	        buttons[7] = (Button) dialog.findViewById(R.id.buttonUse8);
    	        names[0] = (EditText) dialog.findViewById(R.id.editName1);
    	        names[1] = (EditText) dialog.findViewById(R.id.editName2);
    	        names[2] = (EditText) dialog.findViewById(R.id.editName3);
    	        names[3] = (EditText) dialog.findViewById(R.id.editName4);
    	        names[4] = (EditText) dialog.findViewById(R.id.editName5);
    	        names[5] = (EditText) dialog.findViewById(R.id.editName6);
    	        names[6] = (EditText) dialog.findViewById(R.id.editName7);
    	        names[7] = (EditText) dialog.findViewById(R.id.editName8);
    	        DatabaseHelper dbHelper = new DatabaseHelper(getBaseContext());
    	        SQLiteDatabase profileDb = dbHelper.getReadableDatabase();
    	        Cursor cursor = profileDb.rawQuery("SELECT profile_id, player_name FROM Profile ORDER BY profile_id",null);
            	if (cursor.moveToFirst())
            	{
            		while (!cursor.isAfterLast()) {
            			// Only profile ids 0..7 fill a field, and blank names leave the field's
            			// default text.
            			if(cursor.getInt(0)>=0 && cursor.getInt(0)<8) {
	            			if(!cursor.getString( 1 ).trim().equals(""))
	            				names[cursor.getInt(0)].setText(cursor.getString( 1 ).trim());
            			}
            			cursor.moveToNext();
            		}
            	}
            	cursor.close();
            	profileDb.close();
    	        // The active profile's use button is hidden and its name field is tinted, so
    	        // profileId must be 0..7 here.
    	        buttons[this.profileId].setVisibility(View.INVISIBLE);
    	        names[this.profileId].getBackground().setColorFilter(Color.parseColor("#f7fb8e"), PorterDuff.Mode.MULTIPLY);
    	        for(int i=0;i<8;i++) {
    	        	buttons[i].setOnClickListener(new SaveProfileClickListener(this, changedFlags, names, i));
    				names[i].addTextChangedListener(new NameChangeWatcher(this, changedFlags, i));
    	        }
    	        final Button button = (Button) dialog.findViewById(R.id.profileDialogCloseButton);
    	        button.setOnClickListener(new ProfileDialogCloseListener(this, changedFlags, names));
    	        break;
    		}
    	}
    	return dialog;
	}
    
    /**
     * Collects a promo code and an optional email; CredentialsSubmitListener receives both fields
     * and reads them on submit.
     */
    public final void showPromoCodeDialog() {
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter Promo Code");
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView emailNote = new TextView(this);
        emailNote.setText("* Providing your e-mail address is optional, but will be required if you ever need to recover your unlocked item");
        final EditText promoField = new EditText(this);
        promoField.setHint("promo code");
        promoField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        final EditText emailField = new EditText(this);
        emailField.setHint("email address");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(promoField);
        layout.addView(emailField);
        layout.addView(emailNote);
        builder.setView(layout);
        builder.setPositiveButton("Submit", new CredentialsSubmitListener(this, emailField, promoField));
        builder.setNegativeButton("Cancel", new DialogNoOpListener(this));
	    builder.show();
    }
	
	/**
	 * Offers the web bonus only while slot 0 of memoryChecks is unclaimed; otherwise it shows the
	 * all-claimed message.
	 */
	public final void showBonusCodeHunt() {
    	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Bonus Code Hunt");
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        boolean activeCode = false;
        if(!memoryChecks[0]) {
	        final TextView message = new TextView(this);
	        message.setText("Find the bonus code page at http://www.game.example for 500 bonus credits");
	        final Button gowebsite = new Button(this);
	        gowebsite.setOnClickListener(new BonusCodeHuntListener(this));
    		gowebsite.setText("Go to web site now");
	        layout.addView(message);
	        layout.addView(gowebsite);
	        activeCode=true;
        }
        if(activeCode==false) {
	        final TextView message = new TextView(this);
	        message.setText("You've unlocked all of the available bonuses.  Check back from time to time to see if any new bonus codes have been added.");
	        layout.addView(message);
        }
        builder.setView(layout);
        builder.setNegativeButton("Close", new BonusCodeHuntCloseListener(this));
	    builder.show();
    }
	
	/**
	 * Releases the billing helper after the superclass finishes: it clears setupDone, unbinds from
	 * the service, then drops every reference.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingHelper != null) {
			BillingHelper helper = this.billingHelper;
			helper.logDebug("Disposing.");
			helper.setupDone = false;
			if (helper.serviceConnection != null) {
				helper.logDebug("Unbinding from service.");
				if (helper.context != null) {
					try {
						helper.context.unbindService(helper.serviceConnection);
					}
					catch(Exception e) {
						// A failed unbind is rethrown as IllegalStateException, with the cause's
						// message when there is one.
						if (e.getMessage() != null) {
							throw new IllegalStateException("Unbind IabHalper fail: " + e.getMessage());
						}
						throw new IllegalStateException("Unbind IabHalper fail");
					}
				}
				// These fields are cleared only when a service connection existed; in every case
				// billingHelper itself is nulled below.
				helper.disposed = true;
				helper.context = null;
				helper.serviceConnection = null;
				helper.service = null;
				helper.purchaseListener = null;
			}
		}
		billingHelper = null;
	}
	
	/**
	 * Stopping music on pause leaves the player in the stopped state that onResume expects.
	 */
	@Override
	public void onPause() {
		if(titleMusic!=null && titleMusic.isPlaying()) {
			titleMusic.stop();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
    	try {
    		// After stop(), MediaPlayer needs prepare() before start(). Playback resumes only when
    		// music is enabled and the game is not paused; state and IO errors are printed and
    		// ignored.
    		if(this.titleMusic!=null && this.musicEnabled && this.paused==false) {
        		this.titleMusic.prepare();
        		this.titleMusic.start();
        	}
    	}
    	catch(IllegalStateException e) {
    		e.printStackTrace();
    	}
    	catch(IOException e) {
    		e.printStackTrace();
    	}
		super.onResume();
	}
	
	//Update methods/callbacks
    PurchaseFinishedListener purchaseListener = new PurchaseListener(this);
    /**
     * The inventory listener is handed to refreshInventory; purchaseListener is registered on the
     * helper when a buy intent is launched.
     */
    InventoryListener inventoryListener = new ProductCheckListener(this);
    BillingHelper billingHelper;
    
    /**
     * Launches a purchase for SKU id. Without billing it shows the unavailable message; otherwise
     * it requests a buy intent and starts it, reporting failures to purchaseListener with a
     * BillingResult.
     */
    public final void purchaseItem(String id) {
    	if(this.billingHelper==null)
    		Adventures4x4Activity.this.runOnUiThread(new BillingUnavailableRunnable(this));
    	else {
	    	try {
	    		BillingHelper helper = this.billingHelper;
	    		PurchaseFinishedListener listener = this.purchaseListener;
	    		helper.checkNotDisposed();
	    		helper.checkSetupDone("launchPurchaseFlow");
	    		// Marks an async operation in progress; every failure branch below calls
	    		// flagEndAsync so a later purchase is not blocked.
	    		helper.flagStartAsync("launchPurchaseFlow");
	    		if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
	    			BillingResult result = new BillingResult(-1009, "Subscriptions are not available.");
	    			helper.flagEndAsync();
	    			if (listener != null)
	    				listener.onPurchaseFinished(result, null);
	    		}
	    		else {
	    			try {
	    				helper.logDebug("Constructing buy intent for " + id + ", item type: inapp");
	    				// The billing call uses API version 3 and an empty developer payload.
	    				Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), id, "inapp", "");
	    				int response = helper.getResponseCodeFromBundle(buyIntentBundle);
	    				// Any non-zero response aborts the flow, and the listener receives that
	    				// code with no purchase.
	    				if (response != 0) {
	    					helper.logError("Unable to buy item, Error response: " + BillingHelper.getResponseDesc(response));
	    					helper.flagEndAsync();
	    					BillingResult result = new BillingResult(response, "Unable to buy item");
	    					if (listener != null)
	    						listener.onPurchaseFinished(result, null);
	    				}
	    				else {
	    					PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
	    					helper.logDebug("Launching buy intent for " + id + ". Request code: 0");
	    					// The request code 0 passed here matches the one given to
	    					// startIntentSenderForResult, so onActivityResult can route the result
	    					// back.
	    					helper.requestCode = 0;
	    					helper.purchaseListener = listener;
	    					helper.purchasingItemType = "inapp";
	    					startIntentSenderForResult(pendingIntent.getIntentSender(), 0, new Intent(), 0, 0, 0);
	    				}
	    			} catch (IntentSender.SendIntentException e) {
	    				helper.logError("SendIntentException while launching purchase flow for sku " + id);
	    				e.printStackTrace();
	    				helper.flagEndAsync();
	    				BillingResult result = new BillingResult(-1004, "Failed to send intent.");
	    				if (listener != null)
	    					listener.onPurchaseFinished(result, null);
	    			} catch (RemoteException e) {
	    				helper.logError("RemoteException while launching purchase flow for sku " + id);
	    				e.printStackTrace();
	    				helper.flagEndAsync();
	    				BillingResult result = new BillingResult(-1001, "Remote exception while starting purchase flow");
	    				if (listener != null)
	    					listener.onPurchaseFinished(result, null);
	    			}
	    		}
			} catch (Exception e) {
				Adventures4x4Activity.this.runOnUiThread(new BillingErrorRunnable(this));
			}
    	}
	}
	
	/**
	 * Returns the saved download base with exactly one trailing slash, or null after posting a
	 * message when the row is missing or empty.
	 */
	final String getDownloadUri() {
		SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getReadableDatabase();
		String rval = null;
		Cursor cursor = profileDb.rawQuery("SELECT value FROM System WHERE key='downloadURI';",null);
		if(cursor.moveToFirst()) {
			rval = cursor.getString(0);
			// Every trailing slash is removed before one is added back: "host/files//" becomes
			// "host/files/", while "/" becomes empty and counts as missing.
			while(rval.endsWith("/"))
				rval = rval.substring(0,rval.length()-1);
			if(rval.equals("")) {
				runOnUiThread(new NoDownloadUriRunnable(this));
				rval=null;
			}
			else {
				rval = rval + "/";
			}
		}
		else {
			runOnUiThread(new MissingDownloadUriRunnable(this));
			rval=null;
		}
		cursor.close();
		profileDb.close();
		return rval;
	}
	
	/**
	 * Sends the promo code and email to the redeem endpoint, scans the reply for a result line and
	 * runs the matching reward; no match, or a network or URL error, shows a toast. It blocks on
	 * network IO, so it must not run on the UI thread.
	 */
	final void redeemPromoCode(String emailAddress, String promo) {
		try {
			boolean matched = false;
			// Both values are URL-encoded as UTF-8; String.valueOf turns a null argument into the
			// text "null" instead of throwing.
			URL promoUrl = new URL("https://promo.example/redeem.php?email="+URLEncoder.encode(String.valueOf(emailAddress), "UTF-8")+"&code="+URLEncoder.encode(String.valueOf(promo), "UTF-8")+"&codever=1&prodid=2");
			BufferedReader in = new BufferedReader(new InputStreamReader(promoUrl.openStream()));
			
	        String responseLine = "";
	        while ((responseLine = in.readLine()) != null) {
	        	// A line counts only when it has more than 16 characters and begins with the
	        	// 14-character prefix. For a line like <result code="3"/>, characters 13 to 15 are
	        	// "3" in quotes, which selects ScreenOneRunnable.
	        	if(responseLine.length()>16) {
	        		if(responseLine.substring(0, 14).equals("<result code=\"")) {
	        			// Code 1 reloads the activity only when the full game is still locked but
	        			// always counts as a match; codes 2 to 6 each run their own runnable.
	        			if(responseLine.substring(13,16).equals("\"1\"")) {
	                		if(fullGameUnlocked!=true)
	                			runOnUiThread(new RefreshActivityRunnable(this));
	        				matched = true;
	        			}
	        			else if(responseLine.substring(13,16).equals(quotedCodeTwo)) {
	        				runOnUiThread(new ScreenZeroRunnable(this));
	        				matched = true;
	        			}
	        			else if(responseLine.substring(13,16).equals(quotedCodeThree)) {
		        				runOnUiThread(new ScreenOneRunnable(this));
		        				matched = true;
		        			}
	        			else if(responseLine.substring(13,16).equals(quotedCodeFour)) {
	        				runOnUiThread(new ScreenTwoRunnable(this));
	        				matched = true;
	        			}
	        			else if(responseLine.substring(13,16).equals(quotedCodeFive)) {
	        				runOnUiThread(new ScreenThreeRunnable(this));
	        				matched = true;
	        			}
	        			else if(responseLine.substring(13,16).equals(quotedCodeSix)) {
	        				runOnUiThread(new ScreenFourRunnable(this));
	        				matched = true;
	        			}
	        		}
	        	}
	        }
	        in.close();
	        // A reply with no recognised result line, including an empty reply, is treated as an
	        // invalid code.
	        if(matched==false)//none of the known results matched, so the given code is invalid
	        	runOnUiThread(new UnrecognisedCodeToastRunnable(this));
		} catch (MalformedURLException e) {
			runOnUiThread(new UrlErrorToastRunnable(this,e));
		} catch (IOException e) {
			runOnUiThread(new IoErrorToastRunnable(this,e));
		}
	}
	
	/**
	 * Unlocks all 16 vehicles for the active profile, credits 80000 and shows a confirmation. A
	 * second call in the same session only shows the already-redeemed dialog.
	 */
	final void redeemAllCars() {
		if(!this.carsRedeemed) {
			carsRedeemed=true;
			SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getWritableDatabase();
			// INSERT OR IGNORE keeps an existing redemption row for this profile in place.
			profileDb.execSQL("INSERT OR IGNORE INTO ProfileSettingInt ( SettingLabel, SettingValue, profile_id) VALUES ('cru',1,"+this.profileId+");");
			this.sceneController.shopScene.addCredits(80000);
			this.sceneController.refresh();
			// Ownership rows are inserted for vehicles 0..15 and the in-memory shop entries are
			// unlocked, so shopScene.vehicles must hold at least 16 entries.
			for(int i=0;i<16;i++) {
				profileDb.execSQL("INSERT OR IGNORE INTO VehicleOwnership (profile_id,id_vehicle) VALUES ("+this.profileId+","+i+");");
				this.sceneController.shopScene.vehicles[i].unlocked = true;
			}
			// The unlocked flag is set on every ownership row of the profile in one statement,
			// including rows that existed before the inserts.
			profileDb.execSQL("UPDATE VehicleOwnership SET Unlocked=1 WHERE profile_id="+this.profileId+";");
	        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("All Cars Unlocked");
	        alertDialog.setMessage("All of the cars have been unlocked.  Your account balance has also had funds added to the value of all of the vehicles.\n\nEnjoy!");
	        alertDialog.setButton("Return to the Fun", new DialogCancelListener(this));
	        alertDialog.show();
		}
		else {
	        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Cars Already Unlocked");
	        alertDialog.setMessage("This item has already been redeemed.  If you are trying to reuse the item for a different profile, please exit and restart the game and select the option again.");
	        alertDialog.setButton("Return to the Fun", new AlreadyUnlockedDismissListener(this));
	        alertDialog.show();
		}
	}
	
	/**
	 * Pays 10,000,000 credits to the active profile once per session; a repeat call only shows the
	 * already-redeemed dialog.
	 */
	public final void redeemBonusCredits() {
		if(this.creditsRedeemed)
		{
	        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Credits Already Unlocked");
	        alertDialog.setMessage("This item has already been redeemed.  If you are trying to reuse the item for a different profile, please exit and restart the game and select the option again.");
	        alertDialog.setButton("Return to the Fun", new SecondDialogCancelListener(this));
	        alertDialog.show();
		}
		else {
			// Guard set before the payout; it is cleared only in b(), so a different profile can
			// redeem after the game restarts.
			this.creditsRedeemed=true;
			SQLiteDatabase profileDb = new DatabaseHelper(getBaseContext()).getWritableDatabase();
			profileDb.execSQL("INSERT OR IGNORE INTO ProfileSettingInt ( SettingLabel, SettingValue, profile_id ) VALUES ( 'mru', 1, "+this.profileId+" );");
	        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	        alertDialog.setTitle("Bonus Cash Redeemed");
	        alertDialog.setMessage("Your account balance has had 10,000,000 credits transferred.\n\nHappy Shopping!");
			this.sceneController.shopScene.addCredits(10000000);
			this.sceneController.refresh();
	        alertDialog.setButton("Return to the Fun", new ThirdDialogCancelListener(this));
	        alertDialog.show();
		}
	}
}
