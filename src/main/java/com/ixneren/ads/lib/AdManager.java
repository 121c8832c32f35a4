/*
 * Static banner helpers that share two settings across all screens: the ad unit id from init and
 * the switch from setEnabled. addAdView either builds, attaches and loads a SMART_BANNER AdView in
 * the banner_marker group, or hides the wrapper slot and returns null. Every other call takes that
 * returned view and does nothing for null.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner ads: puts an AdView into a screen's banner slot (layout banner).
 * All calls accept a null view, which is what addAdView returns when ads are off.
 */
public final class AdManager {

	/**
	 * Read each time addAdView builds a banner; null until init is called.
	 */
	static String adUnitId;
	static boolean enabled;

	public static void init(String unitId) {
		adUnitId = unitId;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static View addAdView(Activity activity) {
		// Cast to ViewGroup because the banner is added as its child; a layout without the slot
		// gives null here.
		ViewGroup marker = (ViewGroup) activity.findViewById(ResourceIds.banner_marker);
		if (!enabled || marker == null) {
			hideSlot(activity);
			return null;
		}
		// Unit id and size are set before loadAd, because the request is sent with them.
		AdView adView = new AdView(activity);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		marker.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	public static void pause(View adView) {
		if (adView != null) {
			((AdView) adView).pause();
		}
	}

	public static void resume(View adView) {
		if (adView != null) {
			((AdView) adView).resume();
		}
	}

	public static void destroy(View adView) {
		if (adView != null) {
			((AdView) adView).destroy();
		}
	}

	public static void removeAdView(Activity activity, View adView) {
		if (adView != null && adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
			// Detached from its parent first, then destroyed; a view that has no parent is neither
			// detached nor destroyed.
			destroy(adView);
		}
		hideSlot(activity);
	}

	/** Called after the ad settings may have changed: the banner goes once ads are off. */
	public static void onAdSettingsChanged(Activity activity, View adView) {
		if (!enabled) {
			removeAdView(activity, adView);
		}
	}

	private static void hideSlot(Activity activity) {
		View wrapper = activity.findViewById(ResourceIds.banner_marker_wrapper);
		if (wrapper != null) {
			wrapper.setVisibility(View.GONE);
		}
	}
}
