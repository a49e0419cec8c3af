/*
 * Saves edited profile names and switches the active profile. The flags array is shared with
 * NameChangeWatcher, so only fields the user touched are written.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

final class SaveProfileClickListener implements View.OnClickListener {
	
	final Adventures4x4Activity activity;
	  private final int profileIndex;
	  private final EditText[] nameFields;
	  private final boolean[] changedFlags;

	  SaveProfileClickListener(Adventures4x4Activity activity, boolean[] changedFlags, EditText[] nameFields, int profileIndex)
	  {
	    this.activity = activity;
	    this.changedFlags = changedFlags;
	    this.nameFields = nameFields;
	    this.profileIndex = profileIndex;
	  }

	@Override
	public final void onClick(View v) {
		// Opens its own helper and writable database for this click, and closes the database
		// before the UI is updated.
		DatabaseHelper dbHelper = new DatabaseHelper(activity.getBaseContext());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		saveChangedNames(db, this.changedFlags, this.nameFields);
		// The active profile is stored as text in System, matching the '0' seeded in
		// DatabaseHelper.
		db.execSQL("UPDATE System SET Value='" + this.profileIndex + "' WHERE key='ActiveProfile';");
		db.close();
		// The toast reads the name field when it runs, so it shows the text currently in that
		// field.
		activity.runOnUiThread(new WelcomeBackToastRunnable(this, nameFields, profileIndex));
		activity.profileId = this.profileIndex;
		// The dialog is removed before refreshing so the refreshed scene uses the new profileId.
		activity.removeDialog(0);
		activity.sceneController.refresh();
	}

	/** Writes the names whose flags are set. */
	static void saveChangedNames(SQLiteDatabase db, boolean[] changedFlags, EditText[] nameFields) {
		// Fixed at eight to match profile ids 0 to 7. Both arrays need at least eight entries.
		for (int i = 0; i < 8; i++) {
			if (changedFlags[i]) {
				String newName = nameFields[i].getText().toString();
				// Doubles single quotes for the SQL literal, for example it's becomes it''s.
				newName = newName.replace("'", "''");
				db.execSQL("UPDATE Profile SET player_name='" + newName + "' WHERE profile_id='" + i + "';");
			}
		}
	}
}
