/*
 * Dialog button callback for the full game unlock message.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Closes the full game unlock dialog.
 */
final class FullGameDialogListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  FullGameDialogListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Cancel rather than dismiss, so a cancel listener set on the dialog, if any, runs too.
    dialog.cancel();
  }
}
