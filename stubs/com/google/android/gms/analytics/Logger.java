// Stand-in for Google Play services analytics (com.google.android.gms.analytics.Logger): logs nothing.
package com.google.android.gms.analytics;

public final class Logger {
	public void setLogLevel(int level) {}
}
