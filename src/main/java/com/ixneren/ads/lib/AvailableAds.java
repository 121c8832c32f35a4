/*
 * Holds the offer list built from a config object. getRelevantAds filters that list for the
 * running app, and serialize writes it back in the same {"offers": [...]} shape so that
 * deserialize can read it later. getOfferById is a linear scan.
 */
package com.ixneren.ads.lib;

import com.ixneren.common.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The offers to show, in config order. Cached as the same JSON the config holds.
 */
public final class AvailableAds {

	/**
	 * Mutable and returned as is by getOffers, so every caller sees and can change this same list.
	 */
	private final List<Offer> offers = new ArrayList<Offer>();

	public List<Offer> getOffers() {
		return offers;
	}

	public Offer getOfferById(String id) {
		for (Offer offer : offers) {
			// getId gives an empty string for a missing id, so a null argument never matches and
			// the method returns null.
			if (offer.getId().equals(id)) {
				return offer;
			}
		}
		return null;
	}

	/** The config's offers less this app's own and those the filter leaves out. */
	static AvailableAds getRelevantAds(JSONObject config, String packageName, OfferPredicate filter) throws JSONException {
		AvailableAds ads = fromJson(config);
		// Removing through the iterator drops entries during the walk without a
		// ConcurrentModificationException.
		for (Iterator<Offer> it = ads.offers.iterator(); it.hasNext();) {
			Offer offer = it.next();
			if (offer.getPackageName().equals(packageName) || filter.shouldFilterOut(offer)) {
				it.remove();
			}
		}
		return ads;
	}

	void serialize(String path) throws IOException {
		JSONArray list = new JSONArray();
		for (Offer offer : offers) {
			// The stored JSON objects are written as they are, so values changed by setImageUrl or
			// setFullScreenUrl are saved too.
			list.put(offer.json);
		}
		FileUtils.writeToFile(path, new ByteArrayInputStream(("{\"offers\":" + list + "}").getBytes("UTF-8")));
	}

	static AvailableAds deserialize(String path) throws IOException, JSONException {
		return fromJson(new JSONObject(FileUtils.readFile(path)));
	}

	private static AvailableAds fromJson(JSONObject config) throws JSONException {
		AvailableAds ads = new AvailableAds();
		// getJSONArray throws JSONException when "offers" is missing or is not an array.
		JSONArray list = config.getJSONArray("offers");
		for (int i = 0; i < list.length(); i++) {
			ads.offers.add(new Offer(list.getJSONObject(i)));
		}
		return ads;
	}
}
