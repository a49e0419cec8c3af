/*
 * Runnable that calls unlockFullGame directly on the activity it holds.
 */
package com.garrerio.android.adventures4x4x2;

final class RefreshActivityRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  RefreshActivityRunnable(Adventures4x4Activity activity)
	  {
	    this.activity = activity;
	  }
	@Override
	public final void run() {
		this.activity.unlockFullGame();
	}
}
