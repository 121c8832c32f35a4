/*
 * Picker source choices; PhotoPickerParams picks one by ordinal from an intent integer.
 */
package com.ixneren.photopicker;

public enum ImageSourceType {
	NOT_SET,
	GALLERY,
	FACEBOOK,
	SEARCH,
	INSTAGRAM
}
