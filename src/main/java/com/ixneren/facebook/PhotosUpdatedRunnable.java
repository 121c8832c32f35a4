/*
 * Refreshes the grid after each new photo; on the first photo only, it also shows the grid and
 * hides the loading message.
 */
package com.ixneren.facebook;

import android.view.View;

final class PhotosUpdatedRunnable implements Runnable {
	final PhotoListFetcher fetcher;
	
	PhotosUpdatedRunnable(PhotoListFetcher fetcher) {
		this.fetcher = fetcher;
	}
	
	@Override
	public final void run() {
		fetcher.adapter.notifyDataSetChanged();
		if (fetcher.first) {
			fetcher.first = false;
	    	fetcher.activity.gridView.setVisibility(View.VISIBLE);
	    	fetcher.activity.loadingMessage.setVisibility(View.GONE);
		}
	}
}
