/*
 * AsyncTask that calls redeemPromoCode off the UI thread with the first two string parameters and
 * returns no result.
 */
package com.garrerio.android.adventures4x4x2;

import android.os.AsyncTask;

final class CredentialsTask extends AsyncTask<String, Object, Object>
{
  final Adventures4x4Activity activity;

  private CredentialsTask(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  CredentialsTask(Adventures4x4Activity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  protected final Object doInBackground(String... params) {
    // execute must pass at least two strings. With fewer, params[1] throws
    // ArrayIndexOutOfBoundsException.
    this.activity.redeemPromoCode(params[0], params[1]);
    return null;
  }
}
