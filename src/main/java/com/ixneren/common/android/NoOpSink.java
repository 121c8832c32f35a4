/*
 * Marker with no members, used as AnalyticsRegistry's default sink.
 */
package com.ixneren.common.android;

final class NoOpSink implements Marker {
	
}
