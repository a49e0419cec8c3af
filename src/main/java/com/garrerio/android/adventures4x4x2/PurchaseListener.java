/*
 * Billing callback that maps a bought product id to the activity's unlock step.
 */
package com.garrerio.android.adventures4x4x2;

import com.garrerio.android.adventures4x4x2.billing.BillingResult;
import com.garrerio.android.adventures4x4x2.billing.PurchaseFinishedListener;

/**
 * Unlocks what a successful purchase bought; a failed purchase changes nothing.
 */
final class PurchaseListener implements PurchaseFinishedListener {
	final Adventures4x4Activity activity;

	PurchaseListener(Adventures4x4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPurchaseFinished(BillingResult result, String productId) {
		// BillingHelper passes a null id for every non-success.
		if (result.isFailure())
			return;
		// These ids match those the purchase buttons send. Any other id is ignored.
		if ("lic".equals(productId))
			this.activity.unlockFullGame();
		else if ("cars".equals(productId))
			this.activity.showAllCarsUnlock();
		else if ("credits".equals(productId))
			this.activity.showIncomingFundsDialog();
	}
}
