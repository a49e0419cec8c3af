/*
 * When run, shows a long toast reporting a bad download URL together with the
 * MalformedURLException's message. Toasts must be created on a thread with a Looper.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

import java.net.MalformedURLException;

final class UrlErrorToastRunnable implements Runnable
{
  final Adventures4x4Activity activity;
  private final MalformedURLException exception;

  UrlErrorToastRunnable(Adventures4x4Activity activity, MalformedURLException exception)
  {
    this.activity = activity;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // A null message shows as "Downloading fail (URL): null".
    Toast.makeText(this.activity, "Downloading fail (URL): " + this.exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
