/*
 * When run, shows a long toast on the activity saying the bonus was already redeemed. Toasts must
 * be created on a thread with a Looper.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class AlreadyRedeemedToastRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  AlreadyRedeemedToastRunnable(Adventures4x4Activity activity) {
	    this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "You have already redeemed this bonus!", Toast.LENGTH_LONG).show();
	}
}
