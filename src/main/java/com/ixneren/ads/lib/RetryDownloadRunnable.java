/*
 * When a delayed retry fires, starts a new AdsDownloadTask for the same manager on AdsManager's
 * executor; a failure to start is only logged.
 */
package com.ixneren.ads.lib;

import com.ixneren.common.android.Logger;

final class RetryDownloadRunnable implements Runnable {

	final AdsDownloadTask task;

	RetryDownloadRunnable(AdsDownloadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		try {
			new AdsDownloadTask(task.manager).executeOnExecutor(AdsManager.executor, new Void[0]);
		} catch (Throwable e) {
			Logger.error("ExampleAds", "Error running download task:", e);
		}	
	}
	

}
