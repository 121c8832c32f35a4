/*
 * Bundles a tracker label with an AnalyticsImpl for the given tracking id and a ConstantGate; both
 * receive this wrapper as owner.
 */
package com.ixneren.common.android;

public final class AnalyticsWrapper {

	public String label;

	public AbstractAnalytics analytics;

	public PlatformSupport gate;

	private AnalyticsWrapper() {
	}
	
	@Deprecated
	public AnalyticsWrapper(String trackingId, String trackerName) {
		analytics = new AnalyticsImpl(this, trackingId);
		label = trackerName;
		gate = new ConstantGate(this);
	}
}
