/*
 * Runnable that reaches the activity through its ProductCheckListener only when it runs, then
 * shows the all cars unlock.
 */
package com.garrerio.android.adventures4x4x2;

/**
 * Calls showAllCarsUnlock through the listener's activity.
 */
final class UnlockCarsRunnable implements Runnable {
	final ProductCheckListener parent;

	UnlockCarsRunnable(ProductCheckListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.showAllCarsUnlock();
	}
}
