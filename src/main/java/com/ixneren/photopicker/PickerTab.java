package com.ixneren.photopicker;

/**
 * The picker's tabs; each tab's tag is its name.
 */
enum PickerTab {
	GALLERY,
	FACEBOOK,
	INSTAGRAM,
	SEARCH
}
