/*
 * Wraps one SharedPreferences with a single editor created in the constructor. The getters read
 * stored values, so a put is not visible through them until commit writes it. Puts to the same key
 * overwrite each other in the editor, and the last one wins.
 */
package com.ixneren.common.android.preferences;

import android.content.SharedPreferences;

/**
 * Reads from SharedPreferences; puts are collected and written by commit().
 */
public final class Preferences {
	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;

	Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
		this.editor = prefs.edit();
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

	public void putString(String key, String value) {
		editor.putString(key, value);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public void putLong(String key, long value) {
		editor.putLong(key, value);
	}

	/**
	 * Writes synchronously and returns whether the write succeeded. Puts made without a later
	 * commit are never stored.
	 */
	public boolean commit() {
		return editor.commit();
	}
}
