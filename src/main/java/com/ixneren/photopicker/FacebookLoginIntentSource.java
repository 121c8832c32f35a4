/*
 * Supplies Facebook login settings by reading the permissions array and app id from the login
 * activity's launch intent each time they are asked for, using the same extra keys as
 * PhotoPickerParams.
 */
package com.ixneren.photopicker;

import com.ixneren.facebook.FacebookLoginConfig;

final class FacebookLoginIntentSource implements FacebookLoginConfig {
	final FacebookLoginActivity activity;
	
	FacebookLoginIntentSource(FacebookLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final String[] getPermissions() {
		return activity.getIntent().getStringArrayExtra("com.ixneren.photopicker.efbp");
	}
	@Override
	public final String getAppId() {
		return activity.getIntent().getStringExtra("com.ixneren.photopicker.efbi");
	}
}
