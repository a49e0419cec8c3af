/*
 * Posted to the UI thread by ProductCheckListener when the "lic" purchase is found. It reaches the
 * activity through that listener and calls unlockFullGame.
 */
package com.garrerio.android.adventures4x4x2;

final class NestedRefreshRunnable implements Runnable {
	final ProductCheckListener parent;

	  NestedRefreshRunnable(ProductCheckListener parent)
	  {
	    this.parent = parent;
	  }
	
	@Override
	public final void run() {
		this.parent.activity.unlockFullGame();
	}
}
