/*
 * View click callback that asks the purchase dialog's activity to buy the full game product.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * Starts the purchase of the full game.
 */
final class UnlockGameListener implements View.OnClickListener {
	final PurchaseDialogRunnable owner;

	UnlockGameListener(PurchaseDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// PurchaseListener maps "lic" to unlockFullGame once the purchase succeeds.
		this.owner.activity.purchaseItem("lic");
	}
}
