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
    // The duration value 1 is Toast.LENGTH_LONG.
    Toast.makeText(this.activity, "Unrecognised code.  Please check your code was entered correctly.  Codes may only be used once.", 1).show();
  }
}
