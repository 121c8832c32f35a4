package com.ixneren.common.android;

import android.provider.Settings.Secure;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * A simple wrapper for android's Log.
 */
public final class Logger {
	/**
	 * Looked up once. If the lookup fails, the field stays null and the error is only printed.
	 */
	private static Method getStackTraceMethod;

	static {
		try {
			getStackTraceMethod = Throwable.class.getDeclaredMethod("getStackTrace");
			getStackTraceMethod.setAccessible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void noOp() {
		//Intentionally left blank.
	}
	
	/**
	 * True only when Secure.ANDROID_ID equals this fixed string.
	 */
	public static boolean isEnabled() {
		return "ef6db699d8ed24ca".equals(Secure.ANDROID_ID);
	}
	
	public static void error(String tag, String message) {
		error(tag, message, null);
	}
	
	/**
	 * All output uses the single tag "ixneren". The tag argument only picks the prefix, which is
	 * "TRACE: " when the tag is null.
	 */
	public static void error(String tag, String message, Throwable t) {
		Log.e("ixneren", (tag==null ? "TRACE: " : ": ") + message , t);
	}

	public static void warn(String tag, String message) {
		warn(tag, message, null);
	}
	
	public static void warn(String tag, String message, Throwable t) {
		Log.w("ixneren", (tag==null ? "TRACE: " : ": ") + message, t);
	}

}
