package com.ixneren.common.android;

/**
 * Provides a singleton for the {@link com.ixneren.common.android.PlatformSupport} instance.
 */
public final class PlatformSupportProvider {
	
	private static PlatformSupport instance = new PlatformSupport();
	
	public static PlatformSupport getInstance() {
		return instance;
	}
	
	/**
	 * Replaces the instance that every later getInstance call returns.
	 */
	public static void setInstance(PlatformSupport p) {
		instance = p;
	}
}
