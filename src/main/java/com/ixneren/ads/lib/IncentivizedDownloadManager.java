/*
 * Process-wide singleton that tracks the apps sent to the store for a reward. The download screen
 * adds packages to appPackages, and onAppInstalled removes the package and tells the listener, if
 * one is set. Offers come through provider.client, which keeps only the free ones among
 * AdsManager's current offers.
 */
package com.ixneren.ads.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Incentivized downloads: the user installs one of our free apps and gets a reward for it.
 * appPackages holds the apps sent to the store for it that are not installed yet.
 */
public final class IncentivizedDownloadManager {

	public interface Listener {
		void onAppInstalled(Activity activity, String appPackage);
	}

	/** The offers come from the house ads. */
	public static final class Provider {
		public final Client client = new Client();
	}

	public static final class Client {
		/** The free house ads. */
		List<Offer> getOffers() {
			// A new list on each call, so callers cannot change the ads' own list.
			List<Offer> offers = new ArrayList<Offer>();
			// Gives an empty list until AdsManager has an instance.
			if (AdsManager.instance != null) {
				for (Offer offer : AdsManager.instance.availableAds.getOffers()) {
					if (offer.isFree()) {
						offers.add(offer);
					}
				}
			}
			return offers;
		}

		public boolean hasIncentivizedDownloadOffers() {
			return !getOffers().isEmpty();
		}
	}

	/**
	 * Created lazily by getInstance, which is synchronized so that two threads get the same
	 * object.
	 */
	private static IncentivizedDownloadManager instance;

	public final List<String> appPackages = new ArrayList<String>();
	public final Provider provider = new Provider();
	public Listener listener;

	public static synchronized IncentivizedDownloadManager getInstance() {
		if (instance == null) {
			instance = new IncentivizedDownloadManager();
		}
		return instance;
	}

	public static void onAppInstalled(Activity activity, String appPackage) {
		IncentivizedDownloadManager manager = getInstance();
		// Removing a package that is not listed does nothing; the listener is still told about
		// every install passed in.
		manager.appPackages.remove(appPackage);
		if (manager.listener != null) {
			manager.listener.onAppInstalled(activity, appPackage);
		}
	}
}
