/*
 * Dialog button callback that redeems the bonus credits for the active profile.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Redeems the bonus credits for the active profile.
 */
final class RedeemCreditsListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  RedeemCreditsListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // No cancel call here, unlike CreditsDialogCloseListener.
    this.activity.redeemBonusCredits();
  }
}
