/*
 * Wraps one offer's JSON object and reads its fields on every call. The setters write into the
 * same object, so AvailableAds.serialize saves their values. Missing string fields read as an
 * empty string, except the two image URLs, which read as null.
 */
package com.ixneren.ads.lib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One house ad: an app of ours, kept as its JSON object from the config.
 */
public final class Offer {

	final JSONObject json;

	Offer(JSONObject json) {
		this.json = json;
	}

	public String getId() {
		return json.optString("id");
	}

	/** The app's package; ids starting with a dot are relative to com.ixneren. */
	String getPackageName() {
		String id = getId();
		// For example, id ".chess" gives "com.ixneren.chess", while any other id is returned
		// unchanged.
		return id.startsWith(".") ? "com.ixneren" + id : id;
	}

	public String getTitle() {
		return json.optString("title");
	}

	public String getDescription() {
		return json.optString("description");
	}

	public String getImageUrl() {
		return json.optString("imageUrl", null);
	}

	public void setImageUrl(String url) throws JSONException {
		json.put("imageUrl", url);
	}

	public String getFullScreenUrl() {
		return json.optString("fullScreenUrl", null);
	}

	public void setFullScreenUrl(String url) throws JSONException {
		json.put("fullScreenUrl", url);
	}

	public int getMinAndroidVersion() {
		// 0 when the field is absent, which places no limit.
		return json.optInt("minAndroidVersion");
	}

	/** Apps of which at least one must be installed for the offer to show; null for none. */
	public String[] getAnchorApps() {
		JSONArray apps = json.optJSONArray("anchorApps");
		// Absent or not an array: null, which means no anchor requirement.
		if (apps == null) {
			return null;
		}
		String[] result = new String[apps.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = apps.optString(i);
		}
		return result;
	}

	public boolean isFree() {
		// false when the field is absent.
		return json.optBoolean("free");
	}
}
