/*
 * Handles the result of a purchase inventory query. For each of three products it checks whether
 * the product is owned and not yet unlocked in the activity, and if so posts the matching unlock
 * runnable to the UI thread.
 */
package com.garrerio.android.adventures4x4x2;

import com.garrerio.android.adventures4x4x2.billing.BillingResult;
import com.garrerio.android.adventures4x4x2.billing.InventoryListener;
import com.garrerio.android.adventures4x4x2.billing.ProductCatalog;

final class ProductCheckListener implements InventoryListener {
	final Adventures4x4Activity activity;
	  ProductCheckListener(Adventures4x4Activity activity) {
	    this.activity = activity;
	  }

	@Override
    public final void onProductsChecked(BillingResult result, ProductCatalog catalog) {
		// A failed query returns early, so no unlock flag is touched.
		if (result.isFailure())
			return;

		// The three checks are independent, so one inventory result can post up to three
		// runnables. The flag test keeps an already applied unlock from running again.
		if (!this.activity.fullGameUnlocked && catalog.hasPurchase("lic"))
			activity.runOnUiThread(new NestedRefreshRunnable(this));
		if (!this.activity.allCarsUnlocked && catalog.hasPurchase("cars"))
			activity.runOnUiThread(new UnlockCarsRunnable(this));
		if (!this.activity.creditsUnlocked && catalog.hasPurchase("credits"))
			activity.runOnUiThread(new UnlockCreditsRunnable(this));
	}
}
