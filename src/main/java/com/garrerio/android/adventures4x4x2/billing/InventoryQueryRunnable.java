/*
 * Runs one owned-products query against the helper's service on whatever thread executes it. It
 * turns the reply into a BillingResult, plus a ProductCatalog on success, and posts both to the
 * listener through the handler. flagEndAsync runs on every path before the post.
 */
package com.garrerio.android.adventures4x4x2.billing;

import android.os.Bundle;
import android.os.Handler;

/**
 * Reads the owned products from the billing service off the UI thread and hands the result to the
 * listener on the handler's thread.
 */
public final class InventoryQueryRunnable implements Runnable {
	private final BillingHelper helper;
	private final InventoryListener listener;
	private final Handler handler;

	public InventoryQueryRunnable(BillingHelper helper, InventoryListener listener, Handler handler) {
		this.helper = helper;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		BillingResult result;
		ProductCatalog catalog = null;
		try {
			// Passing null as the continuation token means no further pages are requested here.
			Bundle owned = this.helper.service.getPurchases(3, this.helper.context.getPackageName(), "inapp", null);
			int response = this.helper.getResponseCodeFromBundle(owned);
			if (response == 0) {
				catalog = new ProductCatalog(owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
				result = new BillingResult(0, "Inventory refresh successful.");
			} else {
				result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
			}
		} catch (Exception e) {
			result = new BillingResult(-1001, "Remote exception while refreshing inventory.");
		}
		this.helper.flagEndAsync();
		final BillingResult finalResult = result;
		final ProductCatalog finalCatalog = catalog;
		// When the helper is disposed or there is no listener, the result is dropped, although the
		// async flag was already cleared above.
		if (!this.helper.disposed && this.listener != null) {
			this.handler.post(new Runnable() {
				public void run() {
					listener.onProductsChecked(finalResult, finalCatalog);
				}
			});
		}
	}
}
