package com.garrerio.android.adventures4x4x2.billing;

/** Told how a purchase went; productId is null unless it succeeded. */
public interface PurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, String productId);
}
