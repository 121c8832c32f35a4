/*
 * Holds one static Marker sink for the process, starting as a NoOpSink, which setSink replaces.
 */
package com.ixneren.common.android;

public class AnalyticsRegistry {
	private static final String TAG = AnalyticsRegistry.class.getSimpleName();

	private static Marker sink = new NoOpSink();
	
	public static void setSink(Marker marker) {
		sink = marker;
	}
}
