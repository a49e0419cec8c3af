/*
 * Writes the edited profile names through SaveProfileClickListener.saveChangedNames, then removes
 * the profiles dialog.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

/**
 * Saves the profile names that changed and closes the profiles dialog; the active profile stays.
 */
final class ProfileDialogCloseListener implements View.OnClickListener {
	final Adventures4x4Activity activity;
	private final boolean[] changedFlags;
	private final EditText[] nameFields;

	ProfileDialogCloseListener(Adventures4x4Activity activity, boolean[] changedFlags, EditText[] nameFields) {
		this.activity = activity;
		this.changedFlags = changedFlags;
		this.nameFields = nameFields;
	}

	@Override
	public final void onClick(View v) {
		SQLiteDatabase db = new DatabaseHelper(activity.getBaseContext()).getWritableDatabase();
		SaveProfileClickListener.saveChangedNames(db, changedFlags, nameFields);
		db.close();
		// Removing managed dialog 0 makes the next showDialog(0) from ProfileDialogRunnable build
		// it afresh, instead of reusing these fields.
		activity.removeDialog(0);
	}
}
