/*
 * Dialog button listener that cancels its dialog. Android's cancel() invokes any registered cancel
 * listener and then dismisses the dialog.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

final class SecondDialogCancelListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  SecondDialogCancelListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
