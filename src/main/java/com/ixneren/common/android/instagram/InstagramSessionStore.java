/*
 * Shared through InstagramClient. prefs is read in the client's constructor, while editor is a
 * single editor kept for the store's lifetime, so uncommitted puts pile up until commit.
 */
package com.ixneren.common.android.instagram;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user (id, name, access_token, username) in shared preferences.
 */
public final class InstagramSessionStore {
	final SharedPreferences prefs;
	public final SharedPreferences.Editor editor;

	InstagramSessionStore(Context context) {
		prefs = context.getSharedPreferences("instagram_session", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
