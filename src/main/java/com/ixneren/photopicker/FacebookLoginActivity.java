package com.ixneren.photopicker;

import android.os.Bundle;

/**
 * Signs in to Facebook with the app id and permissions the picker forwards in its intent.
 */
public final class FacebookLoginActivity extends com.ixneren.facebook.FacebookLoginActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		startSession(savedInstanceState, new FacebookLoginIntentSource(this));
	}
}
