package com.garrerio.android.adventures4x4x2.billing;

/** Told how the billing setup went. */
public interface ItemActionCallback {
	void onSetupFinished(BillingResult result);
}
