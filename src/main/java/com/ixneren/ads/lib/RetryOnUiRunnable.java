/*
 * Reloads the interstitial on the UI thread, then clears retryScheduled so a later failure can
 * schedule another retry.
 */
package com.ixneren.ads.lib;

final class RetryOnUiRunnable implements Runnable {

	final RetryTimerTask task;
	
	RetryOnUiRunnable(RetryTimerTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		InterstitialManager.loadAd(this.task.listener.ad);
		this.task.listener.manager.retryScheduled.set(false);
	}

}
