/*
 * Holds one profile's unlock and option flags and recomputes the unlocks from SQLite progress
 * tables. The constructor calls reset() so every flag starts false. checkUnlocks() opens a
 * readable database through DatabaseHelper, runs count queries only for rewards still locked, sets
 * the matching Unlocked fields when a threshold is passed, and closes the database. Every query
 * filters on the profileId of the menu's activity, which must be an Adventures4x4Activity for the
 * casts to succeed.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Progress flags for the active profile. checkUnlocks only ever sets flags to true. Only
 * reset() clears them.
 */
final class ProfileProgress {
  boolean moonGravity;
  boolean invisibleHud;
  boolean ghostDriverUnlocked;
  boolean flagO;
  boolean fullSceneView;
  boolean heavyWeightCars;
  boolean featherLightCars;
  boolean indestructibleCars;
  boolean ghostDriver;
  boolean infiniteAccessoriesUnlocked;
  boolean featherLightUnlocked;
  boolean heavyWeightUnlocked;
  boolean moonGravityUnlocked;
  boolean fullSceneViewUnlocked;
  boolean indestructibleUnlocked;
  boolean flagP;
  boolean flagQ;
  boolean flagR;
  boolean flagS;
  boolean flagT;
  boolean flagU;
  final GameMenu menu;

  ProfileProgress(GameMenu menu) {
    this.menu = menu;

    reset();
  }

  /**
   * Clears all twenty-one boolean flags and leaves the menu reference as it is.
   */
  public final void reset() {
    this.fullSceneViewUnlocked = false;
    this.indestructibleUnlocked = false;
    this.featherLightUnlocked = false;
    this.heavyWeightUnlocked = false;
    this.moonGravityUnlocked = false;
    this.ghostDriverUnlocked = false;
    this.fullSceneView = false;
    this.heavyWeightCars = false;
    this.featherLightCars = false;
    this.infiniteAccessoriesUnlocked = false;
    this.moonGravity = false;
    this.indestructibleCars = false;
    this.ghostDriver = false;
    this.invisibleHud = false;
    this.flagO = false;
    this.flagP = false;
    this.flagQ = false;
    this.flagR = false;
    this.flagS = false;
    this.flagT = false;
    this.flagU = false;
  }

  /**
   * One database handle serves every check and is closed at the end; each check is skipped once
   * its rewards are unlocked, so later calls run fewer queries.
   */
  public final void checkUnlocks() {
    DatabaseHelper databaseHelper = new DatabaseHelper(this.menu.activity);
    SQLiteDatabase database = databaseHelper.getReadableDatabase();

    // Paired rewards share one query: if either is still false it runs and passing sets both, e.g.
    // indestructible true and full scene view false still queries and sets both.
    if ((!this.indestructibleUnlocked) || (!this.fullSceneViewUnlocked)) {
      Cursor cursor = database.rawQuery("SELECT count(DISTINCT id_track) FROM TrackState WHERE (id_track LIKE 'level/1000_training/%' OR id_track LIKE 'level/1100_easy_1/%' OR id_track LIKE 'level/1200_medium_1/%' OR id_track LIKE 'level/1300_hard_1/%' OR id_track LIKE 'level/1400_carnage_1/%' OR id_track LIKE 'level/1500_playground_1/%' OR id_track LIKE 'level/1600_bonus/%') AND key=2 AND value!='0' AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      // moveToFirst() is false with no row, leaving the flags unchanged; the count must exceed 71,
      // so 72 distinct tracks across the seven groups with key 2 and a value other than '0' are
      // needed.
      if ((cursor.moveToFirst()) && (cursor.getInt(0) > 71)) {
        this.indestructibleUnlocked = true;
        this.fullSceneViewUnlocked = true;
      }

      cursor.close();
    }

    if (!this.infiniteAccessoriesUnlocked) {
      Cursor cursor = database.rawQuery("SELECT count(DISTINCT id_track) FROM TrackState WHERE (id_track LIKE 'level/1000_training/%' OR id_track LIKE 'level/1100_easy_1/%' OR id_track LIKE 'level/1200_medium_1/%' OR id_track LIKE 'level/1300_hard_1/%' OR id_track LIKE 'level/1400_carnage_1/%' OR id_track LIKE 'level/1500_playground_1/%' OR id_track LIKE 'level/1600_bonus/%') AND key=2 AND value='3' AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      // Same track set, but only rows whose value is exactly '3' count, again needing at least 72
      // tracks.
      if ((cursor.moveToFirst()) && (cursor.getInt(0) > 71)) {
        this.infiniteAccessoriesUnlocked = true;
      }

      cursor.close();
    }

    if ((!this.heavyWeightUnlocked) || (!this.featherLightUnlocked)) {
      Cursor cursor = database.rawQuery("SELECT count(DISTINCT id_track) FROM TrackState WHERE (id_track LIKE 'level/1000_training/%' OR id_track LIKE 'level/1100_easy_1/%' OR id_track LIKE 'level/1200_medium_1/%') AND key=2 AND value!='0' AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      // Only the first three level groups are searched, so 54 distinct qualifying tracks unlock
      // both weight options.
      if ((cursor.moveToFirst()) && (cursor.getInt(0) > 53)) {
        this.heavyWeightUnlocked = true;
        this.featherLightUnlocked = true;
      }

      cursor.close();
    }

    if (!this.moonGravityUnlocked) {
      // Excluding both '0' and '1' over four groups, 66 distinct tracks are required.
      Cursor cursor = database.rawQuery("SELECT count(DISTINCT id_track) FROM TrackState WHERE (id_track LIKE 'level/1000_training/%' OR id_track LIKE 'level/1100_easy_1/%' OR id_track LIKE 'level/1200_medium_1/%' OR id_track LIKE 'level/1300_hard_1/%') AND key=2 AND value!='0' AND value!='1' AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      if ((cursor.moveToFirst()) && (cursor.getInt(0) > 65)) {
        this.moonGravityUnlocked = true;
      }

      cursor.close();
    }

    if (!this.ghostDriverUnlocked) {
      Cursor cursor = database.rawQuery("SELECT count FROM StatisticsFloat WHERE id_statistic=3 AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      // Stays 0 when the profile has no row, which keeps the unlock false.
      float sidDistance = 0.0F;
      if (cursor.moveToFirst())
      {
        sidDistance = cursor.getFloat(0);
      }

      cursor.close();

      cursor = database.rawQuery("SELECT count FROM StatisticsFloat WHERE id_statistic=2 AND profile_id=" + ((Adventures4x4Activity)this.menu.activity).profileId + ";", null);
      float cindyDistance = 0.0F;
      if (cursor.moveToFirst())
      {
        cindyDistance = cursor.getFloat(0);
      }

      cursor.close();

      // Both distances must be strictly above 5000, e.g. 6000 and 5000 fails because the second is
      // not greater.
      if ((sidDistance > 5000.0F) && (cindyDistance > 5000.0F)) {
        this.ghostDriverUnlocked = true;
      }

    }

    database.close();
  }
}
