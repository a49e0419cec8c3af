package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;

/**
 * The shop's credits and vehicles. No shop screen is shown from here.
 */
final class ShopScene extends BaseScene {

	final Vehicle[] vehicles = new Vehicle[Adventures4x4Activity.cellCount];

	ShopScene(org.andengine.f.a.b activity, int viewWidth, int viewHeight, int lookAheadCount) {
		super(activity, viewWidth, viewHeight, lookAheadCount);
		for (int i = 0; i < this.vehicles.length; i++)
			this.vehicles[i] = new Vehicle();
	}

	/** Adds to the active profile's stored credits; refresh() reads them back. */
	void addCredits(long amount) {
		Adventures4x4Activity game = (Adventures4x4Activity) this.activity;
		SQLiteDatabase profileDb = new DatabaseHelper(game).getWritableDatabase();
		profileDb.execSQL("UPDATE Profile SET credits=credits+? WHERE profile_id=?", new Object[] { amount, game.profileId });
		profileDb.close();
	}

	static final class Vehicle {
		boolean unlocked;
	}
}
