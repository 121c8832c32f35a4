// Stand-in for Google Play services analytics (com.google.android.gms.analytics.Tracker): hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
	public void setScreenName(String screenName) {}

	public void setSampleRate(double percent) {}

	public void setReferrer(String referrer) {}

	public void set(String key, String value) {}

	public void send(Map<String, String> hit) {}
}
