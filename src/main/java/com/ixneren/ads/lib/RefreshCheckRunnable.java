/*
 * Runnable that calls AdsManager.refreshAdsIfNeeded with the manager of the CacheLoaderThread it
 * was made with.
 */
package com.ixneren.ads.lib;

final class RefreshCheckRunnable implements Runnable {

	final CacheLoaderThread thread;

	RefreshCheckRunnable(CacheLoaderThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		AdsManager.refreshAdsIfNeeded(this.thread.manager);
	}
}
