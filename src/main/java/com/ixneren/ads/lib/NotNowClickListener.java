/*
 * Handles the dismiss button of the more-apps dialog: it logs a NotNow click to analytics and then
 * finishes the dialog activity.
 */
package com.ixneren.ads.lib;

import android.view.View;

final class NotNowClickListener implements View.OnClickListener {
	final MoreAppsDialogActivity activity;

	NotNowClickListener(MoreAppsDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.analytics.trackEventWithParams("SeeMoreApps", "Clicked", "NotNow", null);
		this.activity.finish();
	}
}
