/*
 * When run, shows the same 500 bonus credits thank-you toast as BonusToastRunnable. It only shows
 * text and changes no credit balance.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class SecondBonusToastRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  SecondBonusToastRunnable(Adventures4x4Activity activity) {
	    this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "Thanks for visiting the web site, enjoy your 500 bonus credits!", Toast.LENGTH_LONG).show();
	}
}
