/*
 * Built by IabHelper from verified purchase JSON. Malformed JSON throws JSONException, which the
 * callers turn into result -1002.
 */
package com.ixneren.common.android.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned item, read from the purchase JSON the billing service returns.
 */
public final class Purchase {
	final String itemType;
	final String purchaseData;
	public final String sku;

	Purchase(String itemType, String purchaseData) throws JSONException {
		this.itemType = itemType;
		this.purchaseData = purchaseData;
		// A JSON object without productId gives an empty sku instead of an error.
		this.sku = new JSONObject(purchaseData).optString("productId");
	}
}
