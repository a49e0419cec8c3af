/*
 * Creates and upgrades the game's SQLite database. It builds tables for profiles, settings,
 * statistics, vehicles and tracks, and seeds eight profiles with default rows. onCreate builds the
 * full current schema at version 4. onUpgrade adds only the VehicleSettingTrophy table for older
 * versions.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
  /**
   * Stored after super() so the helper keeps the context it was built with.
   */
  Context context;

  public DatabaseHelper(Context context)
  {
    // The database file name comes from a string resource. The version number 4 is what
    // SQLiteOpenHelper compares against the stored version to decide whether onUpgrade runs.
    super(context, context.getString(R.string.db_name), null, 4);
    this.context = context;
  }

  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE Profile (profile_id INTEGER PRIMARY KEY,player_name TEXT,profile_password TEXT DEFAULT '',credits INTEGER DEFAULT 0,id_selected_character INTEGER DEFAULT 0);");

    // Profile ids run from 0 to 7. The loop at the end of onCreate relies on exactly these eight
    // ids.
    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (0,'Player 1');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (1,'Player 2');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (2,'Player 3');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (3,'Player 4');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (4,'Player 5');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (5,'Player 6');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (6,'Player 7');");

    db.execSQL("INSERT INTO Profile (profile_id,player_name) VALUES (7,'Player 8');");

    db.execSQL("CREATE TABLE ProfileSettingInt (profile_id INTEGER,SettingLabel TEXT, SettingValue INTEGER DEFAULT 0, PRIMARY KEY(profile_id,SettingLabel));");

    db.execSQL("CREATE TABLE ProfileSettingText (profile_id INTEGER,SettingLabel TEXT, SettingValue TEXT DEFAULT '', PRIMARY KEY(profile_id,SettingLabel));");

    db.execSQL("CREATE TABLE System (key TEXT PRIMARY KEY,value TEXT);");

    // Profile 0 starts as the active one. The value is stored as text '0' because System.value is
    // a TEXT column.
    db.execSQL("INSERT INTO System (key,value) VALUES ('ActiveProfile','0');");

    db.execSQL("CREATE TABLE Statistics (profile_id INTEGER,id_statistic INTEGER,count INTEGER, PRIMARY KEY(profile_id ,id_statistic));");

    db.execSQL("CREATE TABLE StatisticsFloat (profile_id INTEGER,id_statistic INTEGER,count REAL, PRIMARY KEY(profile_id ,id_statistic));");

    db.execSQL("CREATE UNIQUE INDEX idx_Statistics ON Statistics (profile_id,id_statistic);");

    db.execSQL("CREATE TABLE Statistic (id_statistic INTEGER PRIMARY KEY,StatisticLabel TEXT, StatisticDetail TEXT);");

    db.execSQL("INSERT INTO Statistic (id_statistic,StatisticLabel,StatisticDetail) VALUES (1, 'Vehicle Changes', 'The number of times you''ve changed vehicles');");

    db.execSQL("CREATE TABLE Vehicle (id_vehicle INTEGER PRIMARY KEY, VehicleName TEXT, VehiclePrice INTEGER, VehicleResourceString TEXT);");

    db.execSQL("CREATE TABLE VehicleParameterInt (profile_id INTEGER,id_vehicle, Key TEXT, Value INTEGER);");

    db.execSQL("CREATE TABLE VehicleParameterText (profile_id INTEGER,id_vehicle, Key TEXT, Value TEXT);");

    db.execSQL("CREATE TABLE VehicleSetting (profile_id INTEGER, id_vehicle INTEGER, SettingCategory INTEGER, SettingOption INTEGER, Owned INTEGER DEFAULT 0, Available INTEGER DEFAULT 0, Selected INTEGER DEFAULT 0, PRIMARY KEY (profile_id, id_vehicle, SettingCategory, SettingOption));");

    db.execSQL("CREATE TABLE VehicleOwnership (profile_id INTEGER,id_vehicle INTEGER, Owned INTEGER DEFAULT 0, Unlocked INTEGER DEFAULT 0, Revealed INTEGER DEFAULT 0, PRIMARY KEY (profile_id, id_vehicle));");

    db.execSQL("CREATE TABLE TrackState (profile_id INTEGER, id_track TEXT, Key INTEGER, Value TEXT, PRIMARY KEY (profile_id,id_track,Key));");

    db.execSQL("CREATE TABLE TrackInfo (id_track TEXT PRIMARY KEY, targetTyre INTEGER DEFAULT 24, targetVehicle INTEGER DEFAULT 0, targetAccessory INTEGER DEFAULT 0, gameType INTEGER DEFAULT 0);");

    // Runs once per profile id 0 to 7. For example, i = 3 produces "INSERT INTO VehicleOwnership
    // (...) VALUES (3,0, 1, 1);", so vehicle 0 is owned and unlocked for profile 3.
    for (int i = 0; i < 8; i++) {
      db.execSQL("INSERT INTO VehicleOwnership (profile_id,id_vehicle,Owned,Unlocked) VALUES (" + i + "," + 0 + ", 1, 1);");

      db.execSQL("INSERT INTO ProfileSettingInt (profile_id,SettingLabel,SettingValue) VALUES (" + i + "," + "'ActiveVehicle',0);");

      // Copies every Statistic row into Statistics with count 0. Only statistic 1 is inserted
      // above, so each profile gets one row. INSERT OR IGNORE skips rows whose key already exists.
      db.execSQL("INSERT OR IGNORE INTO Statistics SELECT " + i + ",id_statistic,0 FROM Statistic;");
    }

    // createTrophyTable creates the table. The following IF NOT EXISTS call then finds it present
    // and does nothing, so a fresh database ends with one VehicleSettingTrophy table.
    createTrophyTable(db);
    createTrophyTableIfMissing(db);
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // The cases fall through with no break. Old versions 0, 1 and 2 run the plain CREATE and then
    // the IF NOT EXISTS form. Version 3 runs only the IF NOT EXISTS form.
    switch (oldVersion)
    {
    case 0:
    case 1:
    case 2:
      // The plain CREATE TABLE throws if VehicleSettingTrophy already exists, so this path expects
      // it to be absent.
      createTrophyTable(db);
    case 3:
      createTrophyTableIfMissing(db);
    }
  }

  private static void createTrophyTable(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE VehicleSettingTrophy (profile_id INTEGER, id_vehicle INTEGER, SettingCategory INTEGER, SettingOption INTEGER, Owned INTEGER DEFAULT 1, Selected INTEGER DEFAULT 1, PRIMARY KEY (profile_id, id_vehicle, SettingCategory, SettingOption));");
  }

  private static void createTrophyTableIfMissing(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE IF NOT EXISTS VehicleSettingTrophy (profile_id INTEGER, id_vehicle INTEGER, SettingCategory INTEGER, SettingOption INTEGER, Owned INTEGER DEFAULT 1, Selected INTEGER DEFAULT 1, PRIMARY KEY (profile_id, id_vehicle, SettingCategory, SettingOption));");
  }
}
