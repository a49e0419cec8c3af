/*
 * Options-page handler that applies and saves forced low-resolution scenery. It keeps the setting
 * exclusive with HD mode by clearing HD whenever low-res is switched on.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

final class ForceLowResSceneryToggleListener implements View.OnClickListener {

    final OptionsPage owner;
    private final CheckBox cb;
    private final CheckBox hdmodecb;

    ForceLowResSceneryToggleListener(OptionsPage owner, CheckBox cb, CheckBox hdmodecb) {
        this.owner = owner;
        this.cb = cb;
        this.hdmodecb = hdmodecb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).lowResSceneryApplied = cb.isChecked();
        if (cb.isChecked()) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('ForceLowResScenery','1')");
            // Turning low-res on removes the 'HDMode' row, unticks the HD box and clears
            // hdModeApplied. setChecked does not fire the HD box's click listener, so the HD state
            // is cleared here directly.
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='HDMode'");
            hdmodecb.setChecked(false);
            ((Adventures4x4Activity) owner.menu.activity).hdModeApplied = false;
        } else {
            // Unchecking low-res does not bring HD mode back.
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='ForceLowResScenery'");
        }
        sqlitedatabase.close();
    }
}
