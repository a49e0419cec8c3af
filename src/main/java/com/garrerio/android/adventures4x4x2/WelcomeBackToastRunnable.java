/*
 * When run, greets the selected profile by the name currently typed in its field. It reaches the
 * activity through the SaveProfileClickListener that created it.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.EditText;
import android.widget.Toast;

final class WelcomeBackToastRunnable implements Runnable {
	final SaveProfileClickListener parent;

	  private final int profileIndex;
	private final EditText[] nameFields;

	WelcomeBackToastRunnable(SaveProfileClickListener parent, EditText[] nameFields, int profileIndex) {
		this.parent = parent;
		this.nameFields = nameFields;
		this.profileIndex = profileIndex;
	}

	@Override
    public final void run() {
		// profileIndex must be within nameFields. The text is read at run time, not when the
		// runnable was created.
		Toast.makeText(this.parent.activity, "Welcome back " + this.nameFields[this.profileIndex].getText().toString(), Toast.LENGTH_LONG).show();
	}
}
