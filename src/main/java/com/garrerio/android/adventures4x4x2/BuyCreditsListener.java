/*
 * View click callback that asks the purchase dialog's activity to buy the credits product.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * Starts the purchase of 10,000,000 credits.
 */
final class BuyCreditsListener implements View.OnClickListener {
	final PurchaseDialogRunnable owner;

	BuyCreditsListener(PurchaseDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The id "credits" is the one PurchaseListener checks to show the incoming funds dialog.
		this.owner.activity.purchaseItem("credits");
	}
}
