/*
 * Shows a prompt that names this app, with two buttons whose clicks go to NotNowClickListener and
 * SeeMoreAppsClickListener; both listeners receive this activity.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.Log2;

/**
 * Asks whether to see more apps of ours; "show" opens the offer wall.
 */
public final class MoreAppsDialogActivity extends Activity {

	AbstractAnalytics analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read from Log2 before the listeners are made; it is null if Log2.analytics was never
		// set.
		analytics = Log2.analytics;
		setContentView(ResourceLayouts.adslib_offer_dialog_activity);
		((TextView) findViewById(ResourceIds.product_text)).setText(getApplicationInfo().loadLabel(getPackageManager()));
		findViewById(ResourceIds.notNow).setOnClickListener(new NotNowClickListener(this));
		findViewById(ResourceIds.show).setOnClickListener(new SeeMoreAppsClickListener(this));
	}
}
