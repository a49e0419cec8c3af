/*
 * Flips the activity's perfmonEnabled flag on each click and saves it in the system table as a
 * 'perfmon' row, which holds '1' while the flag is true and is deleted when it is false.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

/**
 * OnClickListener that toggles the display of the advertisement
 */
final class DisableAdBreakToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;

    DisableAdBreakToggleListener(BonusDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((Adventures4x4Activity) owner.owner.activity).perfmonEnabled = !((Adventures4x4Activity) owner.owner.activity).perfmonEnabled;
        String sql = "DELETE FROM system WHERE key='perfmon';";
        if (((Adventures4x4Activity) owner.owner.activity).perfmonEnabled) {
            sql = "INSERT OR IGNORE INTO system (key,value) VALUES ('perfmon','1');";
        }
        DatabaseHelper dbHelper = new DatabaseHelper(
            owner.owner.activity.getBaseContext());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }
}
