/*
 * Hides the progress indicator and shows the network error message; PhotoListFetcher posts it for
 * every photo error, whatever the cause.
 */
package com.ixneren.facebook;

import android.view.View;

import com.facebook.android.R;
import com.ixneren.common.android.DeviceInfo;

final class NetworkErrorRunnable implements Runnable {
	final PhotoSelectionActivity activity;
	
	NetworkErrorRunnable(PhotoSelectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.loadingProgress.setVisibility(View.GONE);
		DeviceInfo.showMessage(activity, R.string.ixneren_facebook_error, R.string.ixneren_facebook_network_error);
				
	}
}
