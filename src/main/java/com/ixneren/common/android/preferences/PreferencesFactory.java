/*
 * The only way to get Preferences from outside the package, since the constructor is
 * package-private. Each call creates a new wrapper with its own editor.
 */
package com.ixneren.common.android.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferencesFactory {

	/**
	 * Preferences over the app's default SharedPreferences.
	 */
	public static Preferences get(Context context) {
		return new Preferences(PreferenceManager.getDefaultSharedPreferences(context));
	}
}
