/*
 * Saves or clears a screen offset. When the box is checked, screenOffsetSet becomes true and the
 * activity's current scrollX and scrollY are stored as 'ScreenOffsetX' and 'ScreenOffsetY' rows;
 * unchecking removes them.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

/**
 * Stores the activity's scroll position (the surface size the resolution policy chose) as the
 * screen offset while checked, and removes it when unchecked.
 */
final class ScreenOffsetToggleListener implements View.OnClickListener {
    final OptionsPage owner;
    private final CheckBox cb;

    ScreenOffsetToggleListener(OptionsPage owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).screenOffsetSet = cb.isChecked();
        if (cb.isChecked()) {
            // The (int) cast truncates a fractional scroll value toward zero before it is written
            // as text; for example, 12.7 is stored as '12'.
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('ScreenOffsetX','"
                    + (int) ((Adventures4x4Activity) owner.menu.activity).scrollX + "')");
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('ScreenOffsetY','"
                    + (int) ((Adventures4x4Activity) owner.menu.activity).scrollY + "')");
        } else {
            // The LIKE prefix pattern removes both offset keys in one statement, along with any
            // other key that starts with 'ScreenOffset'.
            sqlitedatabase.execSQL("DELETE FROM System WHERE key LIKE 'ScreenOffset%'");
        }
        sqlitedatabase.close();
    }
}
