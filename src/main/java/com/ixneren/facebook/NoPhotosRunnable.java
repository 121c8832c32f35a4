/*
 * Replaces the loading text with a message naming the friend who has no photos, then refreshes the
 * grid adapter.
 */
package com.ixneren.facebook;

import com.facebook.android.R;

final class NoPhotosRunnable implements Runnable {
	final PhotoListFetcher fetcher;

	NoPhotosRunnable(PhotoListFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public final void run() {
		String noPhotosMsg = String.format(fetcher.activity.getString(R.string.ixneren_facebook_friend_has_no_photos), fetcher.friendName);
		fetcher.activity.loadingText.setText(noPhotosMsg);
		fetcher.adapter.notifyDataSetChanged();
	}
}
