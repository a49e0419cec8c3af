/*
 * Runnable that calls runMemoryCheck on the activity with the fixed argument 1. The sibling
 * classes pass 0, 2, 3 and 4.
 */
package com.garrerio.android.adventures4x4x2;

final class ScreenOneRunnable implements Runnable {
	
	final Adventures4x4Activity activity;

	  ScreenOneRunnable(Adventures4x4Activity activity)
	  {
	    this.activity = activity;
	  }
	@Override
    public final void run() {
		this.activity.runMemoryCheck(1);
	}
}
