package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Redeems the all cars unlock for the active profile.
 */
final class RedeemAllCarsListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  RedeemAllCarsListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.redeemAllCars();
  }
}
