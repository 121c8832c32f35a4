/*
 * Relays Instagram login results to PhotoPickerActivity: a success reloads images for the
 * activity's current instagramSource, and a failure logs the message and hands control back to the
 * activity.
 */
package com.ixneren.photopicker;

import com.ixneren.common.android.Logger;
import com.ixneren.common.android.instagram.InstagramAuthListener;

final class InstagramLoginListener implements InstagramAuthListener {
	final PhotoPickerActivity activity;

	InstagramLoginListener(PhotoPickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoginSuccess() {
		activity.loadInstagramImages(activity.instagramSource);
	}
	
	@Override
	public final void onLoginFailed(String e) {
		Logger.warn(PhotoPickerActivity.TAG, "Instagram login failed: " + e);
		this.activity.onInstagramLoginFailed();
	}
}
