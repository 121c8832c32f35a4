/*
 * Downloads the offers config with one call: the whole response is read as UTF-8 text and parsed,
 * and IOException or JSONException go straight to the caller because nothing is caught or cached
 * here.
 */
package com.ixneren.ads.lib;

import com.ixneren.common.FileUtils;
import com.ixneren.common.android.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Fetches the house ads config: {"offers": [offer, ...]}, each offer as Offer reads it.
 */
final class AdsConfigDownloader {

	static final String CONFIG_URL = "http://ads.example/v5/offers.json";

	static JSONObject download() throws IOException, JSONException {
		return new JSONObject(FileUtils.readString(HttpUtil.openStream(CONFIG_URL)));
	}
}
