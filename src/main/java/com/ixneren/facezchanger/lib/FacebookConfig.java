/*
 * Supplies the Facebook login settings. The app id depends on which product the application
 * reports, and the permission list is fixed. A single instance is created eagerly and shared.
 */
package com.ixneren.facezchanger.lib;

import com.ixneren.facebook.FacebookLoginConfig;

public final class FacebookConfig implements FacebookLoginConfig {
	
	private static FacebookConfig instance = new FacebookConfig();

	@Override
	public final String getAppId() {
		
		String appId;
		// Each product has its own app id. Any other product throws at once instead of logging in
		// with the wrong id.
		switch(FaceChangerApplication.getProduct()) {
		case FACE_CHANGER:
			appId = "YOUR_FACEBOOK_APP_ID";
			break;
		case CHANGE_MY_FACE:
			appId = "YOUR_SECOND_FACEBOOK_APP_ID";
			break;
		default:
			throw new RuntimeException("BAD FACEBOOK CONFIG");
		}
		return appId;
	}

	@Override
	public final String[] getPermissions() {
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		return new String[] {
								"user_photos", 
								"friends_photos"
							};
	}
	
	public static FacebookConfig getInstance(){
		return instance;
	}

}
