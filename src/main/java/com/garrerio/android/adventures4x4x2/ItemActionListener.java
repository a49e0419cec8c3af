/*
 * Billing setup callback that receives the setup result. It calls isSuccess but neither stores nor
 * acts on the boolean, so setup success or failure changes no state here.
 */
package com.garrerio.android.adventures4x4x2;

import com.garrerio.android.adventures4x4x2.billing.BillingResult;
import com.garrerio.android.adventures4x4x2.billing.ItemActionCallback;

final class ItemActionListener implements ItemActionCallback {
	
	final Adventures4x4Activity activity;

	  ItemActionListener(Adventures4x4Activity activity)
	  {
	    this.activity = activity;
	  }

	@Override
    public final void onSetupFinished(BillingResult result) {
		result.isSuccess();
	}
}
