package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles HD mode, which the next start reads. The low-res scenery checkbox is passed in so this
 * listener can switch low-res scenery off.
 */
final class HdModeToggleListener implements View.OnClickListener {
    final OptionsPage owner;
    private final CheckBox cb;
    private final CheckBox lowrescb;

    HdModeToggleListener(OptionsPage owner, CheckBox cb, CheckBox lowrescb) {
        this.owner = owner;
        this.cb = cb;
        this.lowrescb = lowrescb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).hdModeApplied = cb.isChecked();
        // HD mode and low-res scenery exclude each other.
        if (cb.isChecked()) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('HDMode','1')");
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='ForceLowResScenery'");
            lowrescb.setChecked(false);
            ((Adventures4x4Activity) owner.menu.activity).lowResSceneryApplied = false;
        } else {
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='HDMode'");
        }
        sqlitedatabase.close();
    }
}
