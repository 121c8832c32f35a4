/*
 * Holds SKU details keyed by product id and purchases keyed by SKU, so callers can test whether
 * one SKU is owned or collect the raw purchase data of one item type.
 */
package com.ixneren.common.android.billing.iab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {
	Map<String, SkuDetails> skuDetailsById = new HashMap<String, SkuDetails>();
	Map<String, Purchase> purchasesBySku = new HashMap<String, Purchase>();

	Inventory() {
	}

	public final boolean hasPurchase(String sku) {
		return purchasesBySku.containsKey(sku);
	}
	
	/**
	 * Returns a new list, empty when nothing matches; its order is HashMap iteration order, which
	 * is unspecified.
	 */
	final List<String> getPurchaseDataByType(String itemType) {
		List<String> result = new ArrayList<String>();
		for (Purchase p : purchasesBySku.values()) {
			if (p.itemType.equals(itemType)) {
				result.add(p.purchaseData);
			}
		}
		return result;
	}
}
