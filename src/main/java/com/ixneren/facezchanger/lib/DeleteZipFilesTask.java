/*
 * Does the splash screen's background work. The first time DeviceInfo.isFirstTime reports for the
 * key gpsCheck, it records whether Google Play services are available. It then deletes zip files
 * from the external files directory and keeps the splash visible for at least 1.3 seconds.
 * Afterwards the main activity is started whatever the result.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;

import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.PlatformSupportProvider;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.File;

final class DeleteZipFilesTask extends SupportAsyncTask {
	final SplashActivity activity;
	DeleteZipFilesTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return deleteZipFiles();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		activity.startMainActivity();
	}
	
	
	private Boolean deleteZipFiles() {
		Context context = activity;
		if (DeviceInfo.isFirstTime(context, "gpsCheck")) {
			AbstractAnalytics analytics = Log2.analytics;
			boolean available = DeviceInfo.isGooglePlayServicesAvailable(context);
			Logger.noOp();
			// The property is sent only when platform support is available and analytics tracking
			// is enabled.
			if (PlatformSupportProvider.getInstance().isAvailable()) {
				Logger.noOp();
				if (analytics.trackingEnabled) {
					analytics.tracker.setProperty("googlePlayServicesAvailable", String.valueOf(available));
				}
			}
		}

		// Without external storage the task returns false at once, skipping both the deletion and
		// the minimum delay.
		if (!DeviceInfo.isExternalStorageAvailable(activity)) {
			return false;
		}

		long start = System.currentTimeMillis();
		AppPrefs.getInstance(context);
		
		try {
			File externalFilesDir = context.getExternalFilesDir(null);
			if (externalFilesDir != null) {
				// delete all old zip files
				String zipFilesToDelete[] = externalFilesDir.list(new ZipFileFilter(this));
	
				for(String zipFileToDelete : zipFilesToDelete) {
					File fileToDelete = new File(externalFilesDir, zipFileToDelete);
					fileToDelete.delete();
				}
			}
		} catch (Throwable t) {
			// Any failure while listing or deleting is logged, and the minimum delay still
			// applies.
			Logger.error("Splash", "error deleting zip files: ", t);
		}
		
		// make sure we stay in the splash for at least 1.3 seconds
		long time = System.currentTimeMillis() - start;
		// If the work took 400 ms, the thread sleeps for 900 ms; if it took longer than 1300 ms,
		// there is no sleep.
		time = 1300 - time;
		if (time > 0) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
			}
		}
		
		return true;
	}
}
