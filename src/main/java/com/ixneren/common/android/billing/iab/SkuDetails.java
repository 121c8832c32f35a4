/*
 * Parses a product's JSON description into id, type, price, title and description fields and keeps
 * the raw JSON for toString. Malformed JSON throws JSONException, while a missing key becomes an
 * empty string through optString.
 */
package com.ixneren.common.android.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
	String itemType;
	String json;
	String productId;
	String type;
	String price;
	String title;
	String description;

	public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		this.itemType = itemType;
		this.json = jsonSkuDetails;
		JSONObject o = new JSONObject(this.json);
		this.productId = o.optString("productId");
		this.type = o.optString("type");
		this.price = o.optString("price");
		this.title = o.optString("title");
		this.description = o.optString("description");
	}

	@Override public final String toString() {
		return "SkuDetails:" + json;
	}
}
