/*
 * Hides the photo screen's progress indicator; it is posted when a photo request finishes.
 */
package com.ixneren.facebook;

import android.view.View;

final class LoadingHiddenRunnable implements Runnable {
	final PhotoListFetcher fetcher;
	LoadingHiddenRunnable(PhotoListFetcher fetcher) {
		this.fetcher = fetcher;
	}
	
	@Override
	public final void run() {
		fetcher.activity.loadingProgress.setVisibility(View.GONE);
	}
}
