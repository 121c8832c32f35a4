/*
 * init just calls AdsManager.getInstance with the context and drops the result.
 */
package com.ixneren.ads.lib;

import android.content.Context;

/**
 * House ads for the Google store build. Call on the main thread.
 */
public final class GoogleAds {
	public static void init(Context context) {
		AdsManager.getInstance(context);
	}
}
