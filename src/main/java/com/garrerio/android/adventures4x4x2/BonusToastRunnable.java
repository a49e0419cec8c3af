/*
 * When run, shows a long toast thanking the player and announcing 500 bonus credits. It only shows
 * the message and changes no credit balance.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class BonusToastRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  BonusToastRunnable(Adventures4x4Activity activity) {
	    this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "Thanks for visiting the web site, enjoy your 500 bonus credits!", Toast.LENGTH_LONG).show();
	}
}
