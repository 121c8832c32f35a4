/*
 * PlatformSupport whose isAvailable always returns false, because the only constructor fixes
 * enabled to false.
 */
package com.ixneren.common.android;

final class ConstantGate extends PlatformSupport {
	final boolean enabled;
	final AnalyticsWrapper owner;

	ConstantGate(AnalyticsWrapper owner) {
		super();
		this.owner = owner;
		enabled = false;
	}

	@Override
	public final boolean isAvailable() {
		return enabled;
	}
}
