/*
 * Answers whether a SKU is among the owned products; a null list from the service counts as owning
 * nothing.
 */
package com.garrerio.android.adventures4x4x2.billing;

import java.util.ArrayList;
import java.util.List;

/** The products the user owns. */
public final class ProductCatalog {
	private final List<String> owned;

	ProductCatalog(List<String> owned) {
		this.owned = owned == null ? new ArrayList<String>() : owned;
	}

	public boolean hasPurchase(String sku) {
		return this.owned.contains(sku);
	}
}
