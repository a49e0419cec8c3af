/*
 * Exercises the game's dialogs through their visible texts: the settings boxes and their effect on
 * the next start, the bonus dialog before and after unlocking, redeeming cars and credits,
 * profiles, the quit prompt, and two values read from the database. Tests drive the UI with Host
 * taps and clicks. They then check activity fields or rows read back through SceneTest's db and
 * value helpers. Several tests start a second game on the same database to see that a choice was
 * kept.
 */
package com.garrerio.android.adventures4x4x2;

import static com.garrerio.android.adventures4x4x2.SceneTest.db;
import static com.garrerio.android.adventures4x4x2.SceneTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * Taps Play on the title scene, then the named item; Host.tap matches an item by class name or
	 * by the text of its first child.
	 */
	static Adventures4x4Activity openFromGameMenu(String item) {
		Adventures4x4Activity game = Host.start().get();
		Host.tap(game.y().scene, "Play");
		Host.tap(game.y().scene, item);
		return game;
	}

	static boolean shows(String text) {
		// Only the most recent dialog's view tree is searched, so text in an earlier dialog that
		// is still showing does not count.
		return Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
	}

	@Test
	public void settingsBoxesAreKeptForTheNextStart() {
		Adventures4x4Activity game = openFromGameMenu("Game Settings");
		Host.click("Force low-res scenery");
		Host.click("HD mode");
		// After HD mode is ticked, the low-res box is expected to be unchecked. The next click
		// turns low-res back on, and the next start must report low-res applied with HD off.
		assertFalse(((CheckBox) Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Force low-res scenery")).isChecked());
		Host.click("Force low-res scenery");
		// Each box is clicked once from its stored state. The next start expects every one of
		// these on, except Preload graphics, which it expects off.
		for (String box : new String[] { "Disable backgrounds", "Low memory mode", "Simple physics", "Throttle position fix", "Preload graphics",
				"Disable terrain texture", "Screen centre fix" })
			Host.click(box);
		// Screen centre fix is expected to store game.scrollX truncated to an int under
		// ScreenOffsetX; for example, 412.7 is stored as "412".
		assertEquals(String.valueOf((int) game.scrollX), value("SELECT value FROM System WHERE key='ScreenOffsetX'"));
		Host.click("Close");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A fresh start reads the stored settings back; this is what shows the choices were kept.
		Adventures4x4Activity next = Host.start().get();
		assertTrue(next.lowResSceneryApplied && !next.hdModeApplied && next.backgroundsDisabled && next.lowMemoryConfirmed && next.lowMemoryMode);
		assertTrue(next.simplePhysics && next.throttlePosFix && !next.preloadGraphics && next.disableTerrainTexture && next.screenOffsetSet);
	}

	@Test
	public void bonusDialogOffersBonusCodesUntilAllAreRedeemed() {
		Adventures4x4Activity game = openFromGameMenu("Bonus Features and Rewards");
		assertTrue(shows("Enter Promo Code") && shows("Purchase 4x4 Adventures Full Game Unlock") && shows("Find Bonus Codes"));
		Host.click("Find Bonus Codes");
		Host.click("Go to web site now");
		assertEquals("http://www.game.example", shadowOf(game).getNextStartedActivity().getDataString());

		SQLiteDatabase db = db();
		// Inserts five rows, memCheck0 to memCheck4, each with value '1'. After that, the Find
		// Bonus Codes entry is expected to be gone from a newly opened bonus dialog.
		for (int i = 0; i < 5; i++)
			db.execSQL("INSERT INTO System (key,value) VALUES (?,'1')", new Object[] { "memCheck" + i });
		db.close();
		openFromGameMenu("Bonus Features and Rewards");
		assertFalse(shows("Find Bonus Codes"));
	}

	@Test
	public void unlockedBonusDialogShowsRewardsFromProgress() {
		Host.registerBilling().markOwned("lic");
		Adventures4x4Activity game = Host.start().get();
		// Owning "lic" lets the restore unlock the full game; the bonus dialog is then expected to
		// show the reward list.
		assertTrue(Host.idle(() -> game.fullGameUnlocked));
		Host.tap(game.y().scene, "Play");
		Host.tap(game.y().scene, "Bonus Features and Rewards");
		assertTrue(shows("Get a medal on every level to unlock this bonus"));
		SQLiteDatabase db = db();
		// Inserts 72 TrackState rows for profile 0, with ids level/1000_training/0 to
		// level/1000_training/71. They are expected to meet the every-level medal condition, so
		// the rewards marked with * appear.
		for (int i = 0; i < 72; i++)
			db.execSQL("INSERT INTO TrackState (profile_id,id_track,Key,Value) VALUES (0,?,2,'3')", new Object[] { "level/1000_training/" + i });
		db.close();
		Host.tap(game.y().scene, "Bonus Features and Rewards");
		assertTrue(shows("Heavy weight cars *") && shows("Gravity of the moon *") && shows("Infinite accessories"));
		// The distance reward is still expected to show its unlock condition.
		assertTrue(shows("Travel at least 5km with each character to unlock this bonus"));
		// Clicking an unlocked reward must set the matching flag in the options scene's unlocks.
		Host.click("Indestructible cars *");
		assertTrue(game.sceneController.optionsScene.unlocks.indestructibleCars);
	}

	@Test
	public void redeemDialogsUnlockCarsAndCreditsOnce() {
		com.android.vending.billing.BillingServiceStandIn billing = Host.registerBilling();
		billing.markOwned("cars");
		billing.markOwned("credits");
		Adventures4x4Activity game = Host.start().get();
		assertTrue(Host.idle(() -> game.creditsUnlocked && game.allCarsUnlocked));
		// Every dialog shown so far, not only the latest, is closed through its Return to the Fun
		// button before the scene is tapped.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			Host.find(dialog.getWindow().getDecorView(), "Return to the Fun").performClick();
		// The condition is always true, so this runs just one round of pending UI work.
		Host.idle(() -> true);
		String areas = Host.describe(game.y().scene).toString();
		assertTrue(areas, areas.contains("touch area CarLockSprite") && areas.contains("touch area CreditLockSprite"));
		Host.tap(game.y().scene, "CreditLockSprite");
		assertEquals("Bonus Cash Redeemed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// A second redeem by direct call must give the already-unlocked dialog, and the credit
		// total checked below must not change because of it.
		game.redeemBonusCredits();
		assertEquals("Credits Already Unlocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		Host.tap(game.y().scene, "CarLockSprite");
		assertEquals("All Cars Unlocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The all-cars unlock is expected to mark vehicle index 15 as unlocked.
		assertTrue(game.sceneController.shopScene.vehicles[15].unlocked);
		assertEquals(10080000, game.credits);
		game.redeemAllCars();
		assertEquals("Cars Already Unlocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void profilesAreRenamedAndSwitched() {
		Adventures4x4Activity game = openFromGameMenu("Profiles");
		// The field and button ending in 2 map to profile_id 1 in the Profile table, and those
		// ending in 1 map to profile_id 0.
		EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName2);
		name.setText("Sam");
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonUse2).performClick();
		assertEquals("Welcome back Sam", Host.toast());
		assertEquals("Sam", value("SELECT player_name FROM Profile WHERE profile_id=1"));
		assertEquals(1, game.profileId);
		// A second start on the same database must read profile 1 back as the active one.
		assertEquals(1, Host.start().get().profileId);

		// Reopens the profiles dialog. Renaming profile 0 and closing must save the name while
		// keeping profile 1 active.
		game.showDialog(0);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName1)).setText("Ann");
		ShadowDialog.getLatestDialog().findViewById(R.id.profileDialogCloseButton).performClick();
		Host.idle(() -> true);
		assertEquals("Ann", value("SELECT player_name FROM Profile WHERE profile_id=0"));
		assertEquals(1, game.profileId);
	}

	@Test
	public void quitDialogGoesBackOrQuits() {
		Adventures4x4Activity game = Host.start().get();
		game.onBackPressed();
		Host.idle(() -> true);
		// The positive button must close the prompt and keep the game running. Later, the negative
		// button must finish the activity and leave titleMusic null.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle(() -> true);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(game.isFinishing());
		game.onBackPressed();
		Host.idle(() -> true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle(() -> true);
		assertTrue(game.isFinishing());
		assertNull(game.titleMusic);
	}

	@Test
	public void activeVehicleIsReadUnderItsStoredLabel() {
		Host.start();
		SQLiteDatabase db = db();
		// Changes ActiveVehicle for profile 0 between starts; the next start must read 3 from it.
		db.execSQL("UPDATE ProfileSettingInt SET SettingValue=3 WHERE SettingLabel='ActiveVehicle' AND profile_id=0");
		db.close();
		assertEquals(3, Host.start().get().activeVehicle);
	}

	@Test
	public void downloadUriIsReadOrMissingOrEmpty() {
		Adventures4x4Activity game = Host.start().get();
		// Without a downloadURI row, the result is null and the missing-URI toast appears. A
		// stored value of "/" also gives null, with the empty-URI toast.
		assertNull(game.getDownloadUri());
		assertTrue(Host.toast().startsWith("No custom level download URI"));
		SQLiteDatabase db = db();
		db.execSQL("INSERT INTO System (key,value) VALUES ('downloadURI','/')");
		db.close();
		assertNull(game.getDownloadUri());
		assertTrue(Host.toast().startsWith("The custom level download URI is empty"));
	}
}
