/*
 * Sets up app-wide analytics at startup. After the base class initializes, it either attaches a
 * Google Analytics tracker to the shared Log2.analytics object or marks tracking as disabled. It
 * then registers a callback holding this application as the analytics sink.
 */
package com.ixneren.facezchanger.google;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.Analytics;
import com.ixneren.common.android.AnalyticsRegistry;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Log2;
import com.ixneren.facezchanger.lib.FaceChangerApplication;

public class Application extends FaceChangerApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		// Google Analytics tracking is only set up when allowed; hits are sampled at 10%
		AbstractAnalytics analytics = Log2.analytics;
		if (DeviceInfo.isTrackingAllowed(this)) {
			analytics.tracker = Analytics.getInstance(this);
			Analytics googleAnalytics = analytics.tracker;
			googleAnalytics.appTracker = GoogleAnalytics.getInstance(googleAnalytics.appContext).newTracker("UA-0-0");
			googleAnalytics.appTracker.setSampleRate(10.0);
			analytics.trackingEnabled = true;
		} else {
			analytics.trackingEnabled = false;
		}
		// The sink is registered whether or not tracking is allowed.
		AnalyticsRegistry.setSink(new ApplicationCallback(this));
	}
}
