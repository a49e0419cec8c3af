package com.garrerio.android.adventures4x4x2;

/**
 * Calls unlockFullGame once the companion key is validated; meant to be posted to the UI thread.
 */
final class KeyValidatedRunnable implements Runnable {
	final Adventures4x4Activity activity;

	KeyValidatedRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.unlockFullGame();
	}
}
