/*
 * AsyncTask whose background step only posts a UiThreadRunnable back to the UI thread, where the
 * inventory refresh runs.
 */
package com.garrerio.android.adventures4x4x2;

import android.os.AsyncTask;

final class UiThreadAsyncTask extends AsyncTask<Object, Object, Object> {
	
	final Adventures4x4Activity activity;

	  private UiThreadAsyncTask(Adventures4x4Activity activity) {
	    this.activity = activity;
	  }

	  UiThreadAsyncTask(Adventures4x4Activity activity, byte ignored) {
	    this(activity);
	  }

	@Override
    protected final Object doInBackground(Object... params) {
		// No work is done on the worker thread. The refresh itself runs on the UI thread.
		activity.runOnUiThread(new UiThreadRunnable(this));
		return null;
	}
}
