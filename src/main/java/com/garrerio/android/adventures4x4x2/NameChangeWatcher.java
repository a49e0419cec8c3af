/*
 * Records which profile name fields the user has edited. Each watcher owns one index into a flags
 * array that it shares with SaveProfileClickListener.
 */
package com.garrerio.android.adventures4x4x2;

import android.text.Editable;
import android.text.TextWatcher;

final class NameChangeWatcher implements TextWatcher {
	final Adventures4x4Activity activity;
	  private final int index;
	  private final boolean[] changedFlags;
	 
	  NameChangeWatcher(Adventures4x4Activity activity, boolean[] changedFlags, int index) {
	    this.activity = activity;
	    this.changedFlags = changedFlags;
	    this.index = index;
	  }

	@Override
	public void afterTextChanged(Editable s) {
		// Set after any edit, even one that restores the original text. The flag is never cleared
		// here, so a marked name is written on save.
		changedFlags[index] = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Do nothing!
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Do nothing!
	}
}
