/*
 * A singleton that keeps one AdMob interstitial per activity. initInterstitial creates that ad,
 * attaches an InterstitialAdListener and starts loading it; the ready and show calls then look the
 * ad up by activity. releaseInterstitial drops the entry. The listener reloads ads and drives the
 * retry backoff held in retryDelay, retryTimer and retryScheduled.
 */
package com.ixneren.ads.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialManager {

	protected static final String TAG = InterstitialManager.class.getSimpleName();

	/**
	 * Set by the latest initInterstitial call, whichever activity made it, and checked first by
	 * the ready and show calls.
	 */
	private boolean adsEnabled;

	/**
	 * Keyed by the activity instance, so each entry holds a strong reference until
	 * releaseInterstitial removes it.
	 */
	private Map<Activity, InterstitialAd> interstitials = new HashMap<Activity, InterstitialAd>();

	private static InterstitialManager instance;

	long retryDelay = 1000 * 30;

	Timer retryTimer = new Timer("admobInterstitialRetryTimer");
	AtomicBoolean retryScheduled = new AtomicBoolean(false);

	private InterstitialManager() {
	}

	/**
	 * Creates the instance lazily without locking, so calls are expected from a single thread such
	 * as the main thread.
	 */
	public static InterstitialManager getInstance() {
		if (instance == null) {
			instance = new InterstitialManager();
		}
		return instance;
	}
	
	
	@SuppressLint("NewApi")
	public final void initInterstitial(Activity activity, String interstitialId) {
		
		// When the device check fails, ads are switched off and no ad is created; an entry made
		// earlier for this activity stays in the map.
		if (!DeviceInfo.canShowAds(activity)) {
			adsEnabled = false;
			return;
		}
		
		adsEnabled = true;
		
		// A repeated init for the same activity keeps the existing ad instead of creating and
		// loading another.
		if (this.interstitials.containsKey(activity)) {
			return;
		}

		InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstitialId);
		interstitial.setAdListener(new InterstitialAdListener(this, activity, interstitial));

		this.interstitials.put(activity, interstitial);

		loadAd(interstitial);
	}

	/** Called from the activity's onDestroy, so the map does not keep it. */
	public final void releaseInterstitial(Activity activity) {
		this.interstitials.remove(activity);
	}

	static void loadAd(InterstitialAd interstitial) {
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	
	public final boolean isInterstitialReady(Activity activity) {
		if (!adsEnabled) {
			return false;
		}
		
		InterstitialAd interstitialAd = this.interstitials.get(activity);
		if (interstitialAd != null) {
			return interstitialAd.isLoaded();
		}

		Logger.warn(TAG, "Could not find interstitial for activity: " + activity.toString());
		return false;
	}


	public final boolean showInterstitial(Activity activity) {
		if (!adsEnabled) {
			return false;
		}
		
		InterstitialAd interstitial = this.interstitials.get(activity);
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();

			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Time of the last shown interstitial, in epoch milliseconds.
			editor.putLong("interstitial_last_time_shown", System.currentTimeMillis());
			editor.commit();

			return true;
		} else {
			return false;
		}
	}
}
