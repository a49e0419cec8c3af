package com.garrerio.android.adventures4x4x2.billing;

/** Told the owned products once the inventory query is done; catalog is null on failure. */
public interface InventoryListener {
	void onProductsChecked(BillingResult result, ProductCatalog catalog);
}
