package com.ixneren.ads.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ixneren.common.android.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point for the ads library.
 */
public final class AdsManager {
	
	/**
	 * Starts as an empty set so readers never see null before the cache loader or a download
	 * replaces it.
	 */
	public AvailableAds availableAds = new AvailableAds();
	Context context;
	OfferPredicate offerFilter;
	/**
	 * A single worker thread, so downloads run one at a time and a retry queues behind any running
	 * download.
	 */
	static ExecutorService executor = Executors.newFixedThreadPool(1);
	long retryDelay; // millis
	static AdsManager instance;

	/** The first call must come from the main thread: the manager's Handler binds to it. */
	public static synchronized AdsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdsManager(context);
		}
		return instance;
	}

	// downloads the ads when forced, when none are loaded or when the last refresh is older than a day
	static void refreshAdsIfNeeded(AdsManager manager) {
		long now = System.currentTimeMillis();
		long lastRefreshTime = PreferenceManager.getDefaultSharedPreferences(manager.context).getLong("last_refresh_time", 0L);
		// 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day. A missing timestamp reads as 0,
		// so the first run always downloads.
		if (manager.forceRefresh || manager.availableAds.getOffers().isEmpty() || now - lastRefreshTime > 24 * 60 * 60 * 1000L) {
			try {
				new AdsDownloadTask(manager).executeOnExecutor(executor, new Void[0]);
			} catch (Throwable th) {
				Logger.error("ExampleAds", "Can't execute download ads task.", th);
			}
		}
	}

	AdsManager(final Context context) {
		// Keeps the application context rather than the caller's, so an activity passed in is not
		// held for the manager's lifetime.
		this.context = context.getApplicationContext();
		this.forceRefresh = false;
		offerFilter = new OfferFilter(this);
		// First retry waits 30,000 ms. Each failed download doubles it, and a successful one
		// resets it.
		retryDelay = 30 * 1000;
		
		// Bound to the Looper of the thread running this constructor, so that thread must have
		// one.
		Handler handler = new Handler();
		
		new CacheLoaderThread(this, "LoadAdsConfig", handler).start();
		
	}

	public static String buildReferrerUrl(String screenName, String type, Integer placementId) {

		// Type and screen name are inserted as given, without encoding. For example, ("home",
		// "banner", 7) gives
		// "&referrer=utm_source%3DExampleAds_v5%26utm_medium%3Dbanner%26utm_campaign%3Dhome%26utm_content%3D7".
		String referrerUrl = "&referrer=utm_source%3DExampleAds_v5%26utm_medium%3D"+type+"%26utm_campaign%3D"+screenName;
		if (placementId != null) {
			referrerUrl += "%26utm_content%3D"+placementId;
		}
		return referrerUrl;
		
	}

	boolean forceRefresh;

	/** The store page of an offer, with the referrer of the screen that shows it. */
	static Intent storeIntent(Context context, Offer offer, String screenName, int position) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + offer.getPackageName()
				+ buildReferrerUrl(screenName, context.getPackageName(), position)));
	}
	
}
