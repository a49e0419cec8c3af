package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Closes the all cars dialog and adds its redeem button to the title page, to redeem later.
 */
final class AllCarsDialogCloseListener implements DialogInterface.OnClickListener
{
  final Adventures4x4Activity activity;

  AllCarsDialogCloseListener(Adventures4x4Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    this.activity.sceneController.titleScene.showCarLock();
  }
}
