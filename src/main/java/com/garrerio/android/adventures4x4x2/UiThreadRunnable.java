package com.garrerio.android.adventures4x4x2;

/**
 * Starts the inventory refresh through the owning task's activity.
 */
final class UiThreadRunnable implements Runnable {
	final UiThreadAsyncTask task;

	  UiThreadRunnable(UiThreadAsyncTask task) {
	    this.task = task;
	  }

	@Override
    public final void run() {
		Adventures4x4Activity.refreshInventory(task.activity);
	}
}
