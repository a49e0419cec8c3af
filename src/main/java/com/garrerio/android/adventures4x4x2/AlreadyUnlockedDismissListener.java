/*
 * Dialog button callback that cancels its dialog whichever button was pressed, so any cancel
 * listener set on that dialog runs before it closes.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Closes the cars already unlocked dialog.
 */
final class AlreadyUnlockedDismissListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  AlreadyUnlockedDismissListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
