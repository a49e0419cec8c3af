package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

/**
 * Shows a long toast on the UI thread: no download URI is stored.
 */
final class MissingDownloadUriRunnable implements Runnable {
	final Adventures4x4Activity activity;

	MissingDownloadUriRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "No custom level download URI has been set.  Enter one in Bonus Features and Rewards.", Toast.LENGTH_LONG).show();
	}
}
