/*
 * Unpacks the picker's settings from its launch intent into plain fields, once, at construction.
 * Missing strings and the selected-path list come back null. The minimum selection defaults to 0
 * and the maximum to Integer.MAX_VALUE, so no limit applies unless one is set. Facebook app
 * invites default to shown, and the other flags default to false.
 */
package com.ixneren.photopicker;

import android.content.Intent;

import java.util.ArrayList;

final class PhotoPickerParams {
	String title;
	int minSelectionCount;
	int maxSelectionCount;
	boolean showSelectionLimit;
	boolean showFacebookAppInvites;
	String facebookAppId;
	boolean isAlbumPicker;
	boolean ignoreErrors;
	boolean showInstagramNotInstalled;
	String clientId;
	String clientSecret;
	String clientUrl;
	
	// Other
	ImageSourceType sourceType;
	ArrayList<String> selectedPaths;

	String lastBucketPath;

	String[] facebookPermissions;	
	
	public PhotoPickerParams(Intent intent) {
		this.title = intent.getStringExtra("com.ixneren.photopicker.et");

		this.minSelectionCount = intent.getIntExtra("com.ixneren.photopicker.emni", 0);
		this.maxSelectionCount = intent.getIntExtra("com.ixneren.photopicker.exni", Integer.MAX_VALUE);
		this.showSelectionLimit = intent.getBooleanExtra("com.ixneren.photopicker.estism", false);
		this.showFacebookAppInvites = intent.getBooleanExtra("com.ixneren.photopicker.esfiianifb", true);
		
		this.facebookAppId = intent.getStringExtra("com.ixneren.photopicker.efbi");
		this.isAlbumPicker = intent.getBooleanExtra("com.ixneren.photopicker.isa", false);

		this.ignoreErrors = intent.getBooleanExtra("com.ixneren.photopicker.eie0", false);
		this.showInstagramNotInstalled = intent.getBooleanExtra("com.ixneren.photopicker.esfiianins", false);
		
		this.clientId = intent.getStringExtra("com.ixneren.photopicker.eicid1");
		this.clientSecret= intent.getStringExtra("com.ixneren.photopicker.eisi2");
		this.clientUrl = intent.getStringExtra("com.ixneren.photopicker.eicu3");
		
		// The int extra is used as an ordinal: the default 0 gives NOT_SET, and any value outside
		// 0 to 4 throws ArrayIndexOutOfBoundsException.
		this.sourceType = ImageSourceType.values()[intent.getIntExtra("com.ixneren.photopicker.eist", 0)];
		this.selectedPaths = intent.getStringArrayListExtra("com.ixneren.photopicker.epsi");
		
		this.lastBucketPath = intent.getStringExtra("com.ixneren.photopicker.elbpfsi");
		this.facebookAppId = intent.getStringExtra("com.ixneren.photopicker.efbi");
		this.facebookPermissions = intent.getStringArrayExtra("com.ixneren.photopicker.efbp");
	}
}
