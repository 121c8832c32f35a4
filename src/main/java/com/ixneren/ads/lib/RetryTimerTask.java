/*
 * Runs on the manager's Timer thread and hands the reload to the activity's UI thread, only on API
 * 17 or later, where isDestroyed exists, and only while the activity is live.
 */
package com.ixneren.ads.lib;

import android.os.Build;

import java.util.TimerTask;

final class RetryTimerTask extends TimerTask {

	final InterstitialAdListener listener;

	RetryTimerTask(InterstitialAdListener interstitialAdListener) {
		this.listener = interstitialAdListener;
	}

	@Override
	public final void run() {
		if (this.listener.activity != null &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !this.listener.activity.isDestroyed() &&
				!this.listener.activity.isFinishing()) {
			this.listener.activity.runOnUiThread(new RetryOnUiRunnable(this));
		}
	}
}
