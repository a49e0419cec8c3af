package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

/**
 * Shows a long toast on the UI thread: in-app billing is not available.
 */
final class BillingUnavailableRunnable implements Runnable {
	final Adventures4x4Activity activity;

	BillingUnavailableRunnable(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "In-app purchases are not available on this device.", Toast.LENGTH_LONG).show();
	}
}
