/*
 * View click callback that closes the dialog it was given. Dismiss, unlike cancel, does not run a
 * cancel listener set on that dialog.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the purchase options dialog.
 */
final class CloseDialogListener implements View.OnClickListener {
	final PurchaseDialogRunnable owner;
	private final Dialog dialog;

	CloseDialogListener(PurchaseDialogRunnable owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
