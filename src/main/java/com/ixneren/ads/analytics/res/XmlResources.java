/*
 * Exposes the generated id of the ads_tracker XML resource as a constant for this package.
 */
package com.ixneren.ads.analytics.res;

import com.ixneren.R;

public final class XmlResources {
	public static final int ads_tracker = R.xml.ads_tracker;
}
