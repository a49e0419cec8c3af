package com.garrerio.android.adventures4x4x2;

import android.widget.EditText;
import android.widget.Toast;

/**
 * Greets the chosen profile by the name currently in its field.
 */
final class WelcomeBackToastRunnable implements Runnable {
	final SaveProfileClickListener parent;

	  private final int nextProfileIndex;
	private final EditText[] profileNameInputs;

	WelcomeBackToastRunnable(SaveProfileClickListener parent, EditText[] nameFields, int profileIndex) {
		this.parent = parent;
		this.profileNameInputs = nameFields;
		this.nextProfileIndex = profileIndex;
	}

	@Override
    public final void run() {
		// Reads the field at run time, not the saved value; the index must lie within nameFields.
		Toast.makeText(this.parent.activity, "Welcome back " + this.profileNameInputs[this.nextProfileIndex].getText().toString(), Toast.LENGTH_LONG).show();
	}
}
