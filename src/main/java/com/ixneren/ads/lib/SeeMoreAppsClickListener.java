/*
 * Handles the accept button of the more-apps dialog: it opens OfferWallActivity, logs a Yes click
 * to analytics and finishes the dialog activity.
 */
package com.ixneren.ads.lib;

import android.content.Intent;
import android.view.View;

final class SeeMoreAppsClickListener implements View.OnClickListener {

	final MoreAppsDialogActivity activity;

	SeeMoreAppsClickListener(MoreAppsDialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, OfferWallActivity.class);
		this.activity.startActivity(intent);
		this.activity.analytics.trackEventWithParams("SeeMoreApps", "Clicked", "Yes", null);
		this.activity.finish();
	}
	
	
}
