/*
 * Checks the title scene and game menu built at start, back key handling, the driver choice,
 * credits, the startup crash mark, the rate button and the update content provider. db opens the
 * game's database through DatabaseHelper. value reads the first column of the first row of a
 * query, or null when there are no rows; DialogsTest uses both helpers. Each Host.start runs setup
 * on the same database, so a later start sees what an earlier one wrote.
 */
package com.garrerio.android.adventures4x4x2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {

	static SQLiteDatabase db() {
		// Opens a new helper and connection on each call; the caller must close it.
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	static String value(String sql) {
		SQLiteDatabase db = db();
		Cursor cursor = db.rawQuery(sql, null);
		// Returns null when there are no rows, so a missing key compares equal to null.
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		db.close();
		return value;
	}

	@Test
	public void startShowsTitleSceneWithButtonsAndAdViews() {
		Adventures4x4Activity game = Host.start().get();
		assertSame(game.sceneController.titleScene, game.y().scene);
		List<String> lines = Host.describe(game.y().scene);
		// These lines come from Host.describe, which rounds positions and sizes to whole units, as
		// in OptionsSprite at 656,308 with size 96x96.
		for (String expected : new String[] { "text \"Buy 4x4 Adventures\"", "text \"Rate 4x4 Adventures\"", "text \"Play the original\"", "text \"Title\"", "text \"Play\"",
				"text \"Credits: 0\"", "touch area OptionsSprite at 656,308 size 96x96", "touch area TapSprite at 160,452 size 160x48" })
			assertTrue(expected + " in " + lines, lines.contains(expected));
		assertEquals(View.VISIBLE, game.bannerAd.getVisibility());
		assertEquals(View.INVISIBLE, game.interstitialAd.getVisibility());
		assertSame(game.aL.getParent(), game.bannerAd.getParent());
		assertNotNull(game.bannerAd.request);
		// Width over height must be close to 320/200 = 1.6, within 0.01.
		assertEquals(320f / 200f, game.scrollX / game.scrollY, 0.01f);
		assertEquals(game.scrollX, game.aL.getWidth(), 0);
	}

	@Test
	public void tabsGoToTheGameMenuAndBack() {
		Adventures4x4Activity game = Host.start().get();
		Host.tap(game.y().scene, "Play");
		assertSame(game.sceneController.optionsScene, game.y().scene);
		assertTrue(Host.describe(game.y().scene).contains("text \"Gameplay Stats\""));
		Host.tap(game.y().scene, "Title");
		assertSame(game.sceneController.titleScene, game.sceneController.currentScene);
	}

	@Test
	public void backKeyLeavesTheGameMenuAndAsksOnTheTitle() {
		Adventures4x4Activity game = Host.start().get();
		// A back press from scene 2 must return to the title. A back press on the title must open
		// the quit prompt without finishing the activity.
		game.sceneController.showScene(2);
		game.onBackPressed();
		assertSame(game.sceneController.titleScene, game.y().scene);
		assertFalse(game.isFinishing());
		game.onBackPressed();
		Host.idle(() -> true);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void driverChoiceIsStoredForTheProfile() {
		Adventures4x4Activity game = Host.start().get();
		// Choosing Cindy must store character 1 for profile 0, which a second start reads back;
		// choosing Sid then stores 0.
		Host.tap(game.y().scene, "CindySelectSprite");
		assertEquals("Cindy has taken the wheel", Host.toast());
		assertEquals(1, game.characterId);
		assertEquals(1, Host.start().get().characterId);
		Host.tap(game.y().scene, "SidSelectSprite");
		assertEquals("0", value("SELECT SettingValue FROM ProfileSettingInt WHERE SettingLabel='character' AND profile_id=0"));
	}

	@Test
	public void creditsAreAddedAndShown() {
		Adventures4x4Activity game = Host.start().get();
		game.sceneController.shopScene.addCredits(500);
		// refresh is called before the shown credit text is read.
		game.sceneController.refresh();
		assertEquals(500, game.credits);
		assertTrue(Host.describe(game.y().scene).contains("text \"Credits: 500\""));
	}

	@Test
	public void startupCrashMarkIsClearedOnceTheTitleIsUp() {
		Host.start();
		// After a full start, no TestStartupCrash row may remain, and the next start must not be
		// in low memory mode.
		assertEquals(null, value("SELECT value FROM System WHERE key='TestStartupCrash'"));
		assertFalse(Host.start().get().lowMemoryMode);
	}

	@Test
	public void rateButtonStaysAwayOnceRated() {
		Adventures4x4Activity game = Host.start().get();
		Host.tap(game.y().scene, "RateSprite");
		// One tap on RateSprite must keep it out of the title scene on every later start.
		assertTrue(Host.describe(Host.start().get().y().scene).stream().noneMatch(line -> line.contains("RateSprite")));
	}

	@Test
	public void updateProviderAnswersFromTheDatabase() {
		org.robolectric.Robolectric.setupContentProvider(UpdateProvider.class, "com.garrerio.provider.adventures4x4x2provider");
		android.net.Uri uri = android.net.Uri.parse("content://com.garrerio.provider.adventures4x4x2provider/resource");
		// Requests only the _id column and checks the value in the first row.
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[] { "_id" }, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("klp", cursor.getString(0));
		cursor.close();
	}
}
