/*
 * Applies and saves the low-memory mode choice: lowMemoryConfirmed takes the box's state, and a
 * 'LowMemoryMode' row with value '1' exists exactly while it is true.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

final class LowMemoryToggleListener implements View.OnClickListener {

    final OptionsPage owner;
    private final CheckBox cb;

    LowMemoryToggleListener(OptionsPage owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).lowMemoryConfirmed = cb.isChecked();
        // Branches on the field just assigned, which equals cb.isChecked() at this point, so the
        // stored row always matches the in-memory flag.
        if (((Adventures4x4Activity) owner.menu.activity).lowMemoryConfirmed) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('LowMemoryMode','1')");
        } else {
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='LowMemoryMode'");
        }
        sqlitedatabase.close();
    }
}
