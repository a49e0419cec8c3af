package com.garrerio.android.adventures4x4x2;

/**
 * Shows the profiles dialog (dialog 0); posted to the UI thread.
 */
final class ProfileDialogRunnable implements Runnable {
	final Adventures4x4Activity activity;

	ProfileDialogRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.showDialog(0);
	}
}
