/*
 * Runnable that, when run, calls showLikeReward on the activity it was built with, and does
 * nothing else.
 */
package com.garrerio.android.adventures4x4x2;

final class ActivityUpdateRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  ActivityUpdateRunnable(Adventures4x4Activity activity) {
	    this.activity = activity;
	  }

	@Override
    public final void run() {
		this.activity.showLikeReward();
	}
}
