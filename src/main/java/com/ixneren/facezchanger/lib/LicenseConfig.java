/*
 * Returns a fixed license public key string and ignores the context.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;

public final class LicenseConfig {
	
	public static String getPublicKey(Context c) {
		return "YOUR_LICENSE_PUBLIC_KEY";
	}

}
