/*
 * View click callback that asks the purchase dialog's activity to buy the cars product.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * Starts the purchase of all cars.
 */
final class UnlockCarsListener implements View.OnClickListener {
	final PurchaseDialogRunnable owner;

	UnlockCarsListener(PurchaseDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// PurchaseListener maps "cars" to showAllCarsUnlock once the purchase succeeds.
		this.owner.activity.purchaseItem("cars");
	}
}
