/*
 * Click handler that dismisses the dialog it was given when its view, such as the stats dialog's
 * Close button, is tapped.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
  final GameplayStatsDialog owner;
  private final Dialog dialog;

  DismissDialogListener(GameplayStatsDialog gameplayStatsDialog, Dialog dialog) {
    this.owner = gameplayStatsDialog;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
