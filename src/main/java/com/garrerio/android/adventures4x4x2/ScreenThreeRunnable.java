/*
 * Runnable that calls runMemoryCheck on the activity with the fixed argument 3. The sibling
 * classes pass 0, 1, 2 and 4.
 */
package com.garrerio.android.adventures4x4x2;

final class ScreenThreeRunnable implements Runnable {
	final Adventures4x4Activity activity;

	  ScreenThreeRunnable(Adventures4x4Activity activity)
	  {
	    this.activity = activity;
	  }

	@Override
    public final void run() {
		this.activity.runMemoryCheck(3);
	}
}
