/*
 * Reacts to AdMob events for one activity's interstitial. After the ad is closed or clicked it
 * reloads it, and it logs analytics events. On a load failure it schedules at most one retry on
 * the manager's shared Timer, with a backoff that is also shared.
 */
package com.ixneren.ads.lib;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixneren.common.android.Log2;

@SuppressLint("NewApi")
final class InterstitialAdListener extends AdListener {

	final Activity activity;
	final InterstitialManager manager;
	final InterstitialAd ad;

	InterstitialAdListener(InterstitialManager manager, Activity activity, InterstitialAd interstitial) {
		this.manager = manager;
		this.activity = activity;
		this.ad = interstitial;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		// A shown ad is used up, so the next one starts loading.
		InterstitialManager.loadAd(this.ad);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		String reason;
		// Turns the error code into a readable label for the analytics event; an unknown code
		// keeps its number.
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			reason = "INTERNAL_ERROR";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			reason = "INVALID_REQUEST";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			reason = "NETWORK_ERROR";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			reason = "NO_FILL";
			break;
		default:
			reason = "UNKNOWN: " + errorCode;
			break;
		}

		Log2.analytics.trackEventWithParams("GPS_Interstitial", reason);

		// Only the caller that flips the flag schedules a timer; RetryOnUiRunnable clears it after
		// reloading. The delay goes 30 s, 60 s, 120 s, 240 s and then stays, since 240000 is not
		// below the limit.
		if (!this.manager.retryScheduled.getAndSet(true)) {
			this.manager.retryTimer.schedule(new RetryTimerTask(this), this.manager.retryDelay);

			if (this.manager.retryDelay < 4 * 60 * 1000) {
				this.manager.retryDelay = this.manager.retryDelay * 2;
			}
		}
	}

	@Override
	public final void onAdLeftApplication() {
		super.onAdLeftApplication();
		Log2.analytics.trackEventWithParams("GPS_Interstitial", "clicked");
		InterstitialManager.loadAd(this.ad);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// A successful load resets the backoff that all activities share.
		this.manager.retryDelay = 30 * 1000;
	}

	@Override
	public final void onAdOpened() {
		super.onAdOpened();
		Log2.analytics.trackEventWithParams("GPS_Interstitial", "shown");
	}
}
