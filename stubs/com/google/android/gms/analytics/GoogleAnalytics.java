// Stand-in for Google Play services analytics (com.google.android.gms.analytics.GoogleAnalytics): sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();
	private final Logger logger = new Logger();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * The config resource is never read.
	 */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
