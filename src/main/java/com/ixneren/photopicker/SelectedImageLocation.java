package com.ixneren.photopicker;

import android.graphics.Bitmap;

/**
 * Location in the window and rendered bitmap of the last added item.
 */
final class SelectedImageLocation {
	/**
	 * Window pixel coordinates, from getLocationInWindow plus the final scroll offset.
	 */
	int top;
	int left;
	Bitmap bitmap;
}
