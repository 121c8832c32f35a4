/*
 * A named background thread that restores the manager's ads from the serialized cache file, falls
 * back to an empty AvailableAds on any failure, then posts a RefreshCheckRunnable on the given
 * Handler 30 seconds later.
 */
package com.ixneren.ads.lib;

import android.os.Handler;

import com.ixneren.common.android.DeviceInfo;

final class CacheLoaderThread extends Thread {

	final AdsManager manager;
	final Handler handler;

	CacheLoaderThread(AdsManager manager, String name, Handler handler) {
		super(name);
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		
		try {
			this.manager.availableAds = AvailableAds.deserialize(DeviceInfo.getCacheFile(this.manager.context).getAbsolutePath());
		} catch (Throwable th) {
			this.manager.availableAds = new AvailableAds();
		}
		
		this.handler.postDelayed(new RefreshCheckRunnable(this), 30000L);

	}
}
