/*
 * Reads remotely supplied settings, which are stored as strings under "REMOTE_"-prefixed keys in
 * SharedPreferences. RemotePrefsRefreshThread fills those keys from the URL that getName returns.
 * preferences must be set before any getter runs. getLong and getInt return the default when the
 * stored value is missing, empty or not a number; for example, "abc" yields the default.
 */
package com.ixneren.common.android;

import android.content.SharedPreferences;

import com.ixneren.common.ObjectUtils;

public abstract class RemotePrefsBase {

	public SharedPreferences preferences;

	Runnable refreshListener;


	public final long getLong(String key, long defaultValue) {
		String result = preferences.getString(prefixKey(key), null);
		if (!ObjectUtils.isEmpty(result)) {
			try {
				defaultValue = Long.parseLong(result);
			} catch (NumberFormatException ignore) {
			}
		}
		return defaultValue;
	}

	public final int getInt(String key, int defaultValue) {
		String result = preferences.getString(prefixKey(key), null);
		if (!ObjectUtils.isEmpty(result)) {
			try {
				defaultValue = Integer.parseInt(result);
			} catch (NumberFormatException ignore) {
			}
		}
		return defaultValue;
	}

	static String prefixKey(String key) {
		return "REMOTE_" + key;
	}
	
	public abstract String getName();
}
