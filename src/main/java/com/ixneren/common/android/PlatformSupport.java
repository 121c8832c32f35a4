package com.ixneren.common.android;

import android.os.Build;

/**
 * Provides platform and SDK specific features. Methods should return defaults to prevent
 * SDK and platform specific code to not run.
 */
public class PlatformSupport {
	
	public boolean isAvailable() {
		return true;
	}
	
	/**
	 * True on API level 10 (Gingerbread MR1) and above.
	 */
	public static boolean isSdkAtLeast10() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
	}
}
