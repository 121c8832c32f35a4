/*
 * Minimal AbstractAnalytics that returns the tracking id it was built with and keeps its creating
 * AnalyticsWrapper.
 */
package com.ixneren.common.android;

final class AnalyticsImpl extends AbstractAnalytics {
	final String trackingId;
	final AnalyticsWrapper owner;

   AnalyticsImpl(AnalyticsWrapper owner, String trackingId) {
      super();
      this.owner = owner;
      this.trackingId = trackingId;
   }

   @Override
   public final String getTrackingId() {
      return this.trackingId;
   }
}
