/*
 * Switches terrain texturing off or on from the options page: disableTerrainTexture copies the
 * box, and a 'DisableTerrainTexture' row is kept only while the box is checked.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

final class TerrainTextureToggleListener implements View.OnClickListener {
    final OptionsPage owner;
    private final CheckBox cb;

    TerrainTextureToggleListener(OptionsPage owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHelper databasehelper = new DatabaseHelper(owner.menu.activity);
        // A fresh helper and writable connection are opened on each click and closed before
        // returning, so no connection outlives the handler.
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        ((Adventures4x4Activity) owner.menu.activity).disableTerrainTexture = cb.isChecked();

        if (cb.isChecked()) {
            sqlitedatabase
                .execSQL("INSERT OR REPLACE INTO System (key,value) VALUES ('DisableTerrainTexture','1')");
        } else {
            sqlitedatabase
                .execSQL("DELETE FROM System WHERE key='DisableTerrainTexture'");
        }

        sqlitedatabase.close();
    }
}
