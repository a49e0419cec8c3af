/*
 * When run, shows a long toast saying a code was not recognised and that codes work only once.
 * Toasts must be created on a thread with a Looper.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class UnrecognisedCodeToastRunnable implements Runnable
{
  final Adventures4x4Activity activity;

  UnrecognisedCodeToastRunnable(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.activity, "Unrecognised code.  Please check your code was entered correctly.  Codes may only be used once.", Toast.LENGTH_LONG).show();
  }
}
