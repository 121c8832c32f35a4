/*
 * Fetches the ads config, keeps the offers relevant to this app, copies each offer's images into
 * the cache directory, then saves the result to disk and publishes it on the AdsManager.
 * downloadAds runs on the executor and returns a success flag. On failure, onPostExecute posts a
 * RetryDownloadRunnable after the manager's retryDelay and then doubles that delay. Success resets
 * the delay to 30 seconds and stamps the refresh time in preferences.
 */
package com.ixneren.ads.lib;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ixneren.common.DurationFormat;
import com.ixneren.common.FileUtils;
import com.ixneren.common.ObjectUtils;
import com.ixneren.common.TimeUtils;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.HttpUtil;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.File;
import java.io.IOException;

public final class AdsDownloadTask extends SupportAsyncTask {

	/**
	 * The retry runnable reads this to build a new task for the same manager.
	 */
	final AdsManager manager;
	public AdsDownloadTask(AdsManager manager) {
		this.manager = manager;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return downloadAds();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is the boxed flag from downloadAds, so the cast and unboxing always find a
		// Boolean.
		if (!((Boolean)result)) {
			Logger.error("ExampleAds", "will retry in: " + TimeUtils.formatDuration(manager.retryDelay, DurationFormat.SHORT));
			new Handler().postDelayed(new RetryDownloadRunnable(this), manager.retryDelay);
			// Doubled after the post, so the retry just scheduled waits the old value: 30 s for
			// the first failure, then 60 s, then 120 s.
			manager.retryDelay *= 2;
		}
	}

	private Boolean downloadAds() {
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		boolean downloadSuccess = false;
		// Any Throwable below leaves the result false; a failure before the assignment to
		// availableAds keeps the manager's previous ads.
		try {
			// download ads
			AvailableAds availableAds = AvailableAds.getRelevantAds(AdsConfigDownloader.download(), this.manager.context.getPackageName(), this.manager.offerFilter);
			
			// download all images
			for (Offer o : availableAds.getOffers()) {
				String imageUrl = o.getImageUrl();
				if (!ObjectUtils.isEmpty(imageUrl)) {
					// The URL is replaced by the local file path, which is what OfferWallAdapter
					// later decodes with BitmapFactory.decodeFile.
					o.setImageUrl(cacheImage(imageUrl));
				}

				String fullScreenUrl = o.getFullScreenUrl();
				if (!ObjectUtils.isEmpty(fullScreenUrl)) {
					o.setFullScreenUrl(cacheImage(fullScreenUrl));
				}
			}
			

			// serialize the ads
			availableAds.serialize(DeviceInfo.getCacheFile(this.manager.context).getAbsolutePath());
			
			// update our in memory ads
			this.manager.availableAds = availableAds;
			
			// Reset only once new ads are published, so the next failure series starts again at 30
			// seconds.
			this.manager.retryDelay = 30 * 1000;
			
			// update the last refresh time
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.manager.context);
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putLong("last_refresh_time", System.currentTimeMillis());
			// refreshAdsIfNeeded compares this stamp against a one-day window to decide on the
			// next download.
			editor.commit();
			
			downloadSuccess = true;
			
		} catch (Throwable th) {
			Logger.error("ExampleAds", "error downloading ads to cache: ", th);
		}

		return downloadSuccess;
	}

	/**
	 * An empty URL gives null; otherwise the image is stored beside the ads cache file under a
	 * name derived from the URL and fetched only when that file is absent.
	 */
	private String cacheImage(String imageUrl) throws IOException {
		if (ObjectUtils.isEmpty(imageUrl)) {
			return null;
		}
		
		String fileName = FileUtils.toFileName(imageUrl);
		String imagefileName = FileUtils.joinPath(DeviceInfo.getCacheFile(this.manager.context).getParent(), fileName);
		
		File imagefile = new File(imagefileName);
		if (!imagefile.exists()) {
			// download the image
			FileUtils.copyStreamToFile(HttpUtil.openStream(imageUrl), new File(imagefileName));
		}
		return imagefileName;
	}
}
