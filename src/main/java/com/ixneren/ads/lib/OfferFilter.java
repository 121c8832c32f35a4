/*
 * Decides whether to hide an offer. It hides offers that need a newer Android version than the
 * device has, offers whose anchor apps are all missing, and offers whose own app is already
 * installed. If any check throws, the offer is kept.
 */
package com.ixneren.ads.lib;

import android.os.Build;

import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Logger;

final class OfferFilter implements OfferPredicate {

	private int sdkVersion;

	final AdsManager manager;
	
	public OfferFilter(AdsManager manager) {
		this.manager = manager;
		sdkVersion = Build.VERSION.SDK_INT;
	}
	
	/**
	 * Returns true if the offer should be filtered out.
	 */
	@Override
	public final boolean shouldFilterOut(Offer offer) {
		try {
			int minOsVersion = offer.getMinAndroidVersion();
			String offerId = offer.getId();
			if (minOsVersion > sdkVersion) {
				return true;
			}
			
			String[] anchorApps = offer.getAnchorApps();
			// A null or empty anchor list sets no requirement; otherwise at least one listed
			// package must be installed.
			if (anchorApps != null && anchorApps.length != 0) {
				boolean hasAnyAnchor = false;
				for (String s : anchorApps) {
					if (DeviceInfo.isPackageInstalled(this.manager.context, s)) {
						hasAnyAnchor = true;
						break;
					}
				}
				
				if (!hasAnyAnchor) {
					return true;
				}
			}
			
			// ids starting with a dot are relative to our package
			if (offerId.charAt(0) == '.') {
				// For example, an id ".foo" becomes "com.ixneren.foo" before the installed check;
				// an empty id throws at charAt and is caught, keeping the offer.
				offerId = "com.ixneren" + offerId;
			}
			if (DeviceInfo.isPackageInstalled(this.manager.context, offerId)) {
				return true;
			}
			
		} catch (Throwable th) {
			Logger.error("ExampleAds", "unexpected throwable: ", th);
			return false;
		}
		

		return false;
	}

}
