/*
 * Runnable that reaches the activity through its ProductCheckListener only when it runs, then
 * shows the incoming funds dialog.
 */
package com.garrerio.android.adventures4x4x2;

/**
 * Calls showIncomingFundsDialog through the listener's activity.
 */
final class UnlockCreditsRunnable implements Runnable {
	final ProductCheckListener parent;

	UnlockCreditsRunnable(ProductCheckListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.showIncomingFundsDialog();
	}
}
