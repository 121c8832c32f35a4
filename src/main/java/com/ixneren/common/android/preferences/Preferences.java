package com.ixneren.common.android.preferences;

import android.content.SharedPreferences;

/**
 * Reads from SharedPreferences; puts are collected and written by commit().
 */
public final class Preferences {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) {
			editor = prefs.edit();
		}
		return editor;
	}

	public void putString(String key, String value) {
		edit().putString(key, value);
	}

	public void putInt(String key, int value) {
		edit().putInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	public void putLong(String key, long value) {
		edit().putLong(key, value);
	}

	public boolean commit() {
		return editor == null || editor.commit();
	}
}
