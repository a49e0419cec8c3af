/*
 * Dialog button listener that keeps an activity reference, but its onClick body is empty. A click
 * therefore only gets the dialog's own default dismissal.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

final class BonusCodeHuntCloseListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  BonusCodeHuntCloseListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
