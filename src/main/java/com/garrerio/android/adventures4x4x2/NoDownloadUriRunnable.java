package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

/**
 * Shows a long toast on the UI thread: the stored download URI is empty.
 */
final class NoDownloadUriRunnable implements Runnable {
	final Adventures4x4Activity activity;

	NoDownloadUriRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "The custom level download URI is empty.  Enter one in Bonus Features and Rewards.", Toast.LENGTH_LONG).show();
	}
}
