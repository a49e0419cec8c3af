/*
 * Scene 2 stacks four centred buttons, numbered 3 to 6, above the bottom bar, then routes each
 * tap. Settings, bonus and profiles each post a dialog runnable to the UI thread. Stats are first
 * read from the profile database on the calling thread and then posted as a dialog. Bar taps fall
 * through to BaseScene.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

/**
 * Scene 2: Game Settings, Bonus Features and Rewards, Gameplay Stats and Profiles, each opening
 * its dialog on the UI thread, above the bar.
 */
final class GameMenu extends BaseScene {

	/**
	 * Numbering starts at 3 so these never clash with the bar's tab numbers 0 and 2.
	 */
	static final int SETTINGS_ITEM = 3;
	static final int BONUS_ITEM = 4;
	static final int STATS_ITEM = 5;
	static final int PROFILES_ITEM = 6;

	/**
	 * SceneController.refresh resets this when the profile changes.
	 */
	final ProfileProgress unlocks = new ProfileProgress(this);

	GameMenu(org.andengine.f.a.b activity, int viewWidth, int viewHeight, int lookAheadCount) {
		super(activity, viewWidth, viewHeight, lookAheadCount);
	}

	@Override
	public void createScene() {
		Adventures4x4Activity game = (Adventures4x4Activity) this.activity;
		this.backgroundLayer = new org.andengine.c.d.a.f(new org.andengine.c.f.e(this.marginX, this.marginY, game.menuTextures[1], this.activity.z()));
		org.andengine.opengl.c.c.b item = game.assetBundle.a("menu_item.png");
		String[] words = { "Game Settings", "Bonus Features and Rewards", "Gameplay Stats", "Profiles" };
		// Each button is centred across the camera width. Row i sits at marginY plus height times
		// (0.5 + 1.5i): with a height of 80 that gives 40, 160, 280 and 400, leaving half a button
		// between rows.
		for (int i = 0; i < words.length; i++)
			addButton(item, (this.cameraWidth - item.b()) / 2, this.marginY + item.c() * (0.5f + 1.5f * i), SETTINGS_ITEM + i, words[i]);
		// Mode 2 draws the game menu tab as on.
		createMenu(2);
	}

	@Override
	public void selectItem(int index, int subIndex) {
		switch (index) {
		case SETTINGS_ITEM:
			this.activity.runOnUiThread(new OptionsPage(this));
			break;
		case BONUS_ITEM:
			this.activity.runOnUiThread(new BonusDialogRunnable(this));
			break;
		case STATS_ITEM:
			// Runs directly rather than posted, because the database read happens here first.
			showStats();
			break;
		case PROFILES_ITEM:
			this.activity.runOnUiThread(new ProfileDialogRunnable((Adventures4x4Activity) this.activity));
			break;
		// Bar taps 0 and 2 land here.
		default:
			super.selectItem(index, subIndex);
		}
	}

	/** Reads the profile's statistics, each at the index of its id_statistic, into the stats dialog. */
	private void showStats() {
		String[] profile = { String.valueOf(((Adventures4x4Activity) this.activity).profileId) };
		float[] distances = new float[4];
		long[] counters = new long[23];
		SQLiteDatabase profileDb = new DatabaseHelper(this.activity).getReadableDatabase();
		Cursor cursor = profileDb.rawQuery("SELECT id_statistic, count FROM StatisticsFloat WHERE profile_id=?", profile);
		// Rows whose id_statistic lies outside the array are skipped rather than throwing. With
		// duplicate ids, the last row read wins.
		while (cursor.moveToNext())
			if (cursor.getInt(0) >= 0 && cursor.getInt(0) < distances.length)
				distances[cursor.getInt(0)] = cursor.getFloat(1);
		cursor.close();
		cursor = profileDb.rawQuery("SELECT id_statistic, count FROM Statistics WHERE profile_id=?", profile);
		while (cursor.moveToNext())
			if (cursor.getInt(0) >= 0 && cursor.getInt(0) < counters.length)
				counters[cursor.getInt(0)] = cursor.getLong(1);
		cursor.close();
		// The database is closed before posting. The dialog gets only the filled arrays.
		profileDb.close();
		this.activity.runOnUiThread(new GameplayStatsDialog(this, distances, counters));
	}

	/** Metres, in km from 1000 m on. */
	static String formatDistance(float metres) {
		// 1234.5 gives " 1.23 km", but 999.6 stays in metres and prints " 1000 m".
		if (metres >= 1000)
			return String.format(Locale.US, " %.2f km", metres / 1000);
		return String.format(Locale.US, " %.0f m", metres);
	}

	/** Seconds as hours, minutes and seconds. */
	static String formatTime(long seconds) {
		// 3725 gives " 1:02:05". Hours do not wrap at 24.
		return String.format(Locale.US, " %d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
