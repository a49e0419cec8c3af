/*
 * Mirrors the clicked checkbox into the activity's backgroundsDisabled flag and saves it in the
 * System table: a 'DisableBackgrounds' row with value '1' means checked, and no row means
 * unchecked.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

final class BackgroundsToggleListener implements View.OnClickListener {
    final OptionsPage owner;
    private final CheckBox cb;

    BackgroundsToggleListener(OptionsPage owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        // cb.isChecked() already gives the new state here, because a CheckBox toggles itself
        // before its click listener runs.
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).backgroundsDisabled = cb.isChecked();
        if (cb.isChecked()) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('DisableBackgrounds','1')");
        } else {
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='DisableBackgrounds'");
        }
        sqlitedatabase.close();
    }
}
