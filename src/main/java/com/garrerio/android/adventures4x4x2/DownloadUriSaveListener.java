/*
 * Close handler for the bonus dialog. It writes the download URI field to the System table's
 * 'downloadURI' row when the text differs from the value loaded at open, then dismisses the
 * dialog.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

final class DownloadUriSaveListener implements View.OnClickListener {
    final BonusDialogRunnable owner;
    private final String originalUri;
    private final EditText uriInput;
    private final Dialog dialog;

    DownloadUriSaveListener(BonusDialogRunnable owner, String originalUri, EditText uriInput, Dialog dialog) {
        this.owner = owner;
        this.originalUri = originalUri;
        this.uriInput = uriInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // See if downloadURI was edited
        if (!originalUri.equals(uriInput.getText().toString())) {
            // Single quotes are doubled because the text goes inside a quoted SQL literal; for
            // example, a'b becomes a''b.
            String newURI = uriInput.getText().toString().replace("'", "''");
            DatabaseHelper databasehelper = new DatabaseHelper(
                owner.owner.activity);
            SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
            // Any existing 'downloadURI' rows are removed first, so the plain INSERT leaves only
            // the new value.
            sqlitedatabase
                .execSQL("DELETE FROM System WHERE key='downloadURI';");
            sqlitedatabase
                .execSQL("INSERT INTO System (key,value) VALUES ('downloadURI','"
                    + newURI + "');");
            sqlitedatabase.close();
        }

        dialog.dismiss();
    }
}
