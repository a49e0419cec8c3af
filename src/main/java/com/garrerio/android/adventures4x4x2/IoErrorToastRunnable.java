/*
 * When run, shows a long toast reporting a failed download together with the IOException's
 * message. Toasts must be created on a thread with a Looper.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

import java.io.IOException;

final class IoErrorToastRunnable implements Runnable
{
  final Adventures4x4Activity activity;
  private final IOException exception;

  IoErrorToastRunnable(Adventures4x4Activity activity, IOException exception)
  {
    this.activity = activity;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // A null message shows as "Downloading fail (IO): null".
    Toast.makeText(this.activity, "Downloading fail (IO): " + this.exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
