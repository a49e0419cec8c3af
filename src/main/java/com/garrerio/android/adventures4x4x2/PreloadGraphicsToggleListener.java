/*
 * Saves graphics preloading as an opt-out: the activity's preloadGraphics follows the box, while
 * the stored 'DisablePreloadGraphics' row is its inverse.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

final class PreloadGraphicsToggleListener implements View.OnClickListener {

    final OptionsPage owner;
    private final CheckBox cb;

    PreloadGraphicsToggleListener(OptionsPage owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).preloadGraphics = cb.isChecked();
        // The test is inverted: unchecking (preloadGraphics false) inserts the disable row and
        // checking deletes it, so the row exists only while preloading is switched off.
        if (!cb.isChecked()) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('DisablePreloadGraphics','1')");
        } else {
            sqlitedatabase.execSQL("DELETE FROM System WHERE key='DisablePreloadGraphics'");
        }
        sqlitedatabase.close();
    }
}
