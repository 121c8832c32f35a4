package com.ixneren.photopicker;

import android.graphics.Bitmap;

/**
 * One thumbnail in the selected bar. appearTime and removeStartTime are wall-clock milliseconds; 0
 * means no appear or remove is pending.
 */
final class SelectedImage {
	long appearTime;
	long removeStartTime;
	
	// The key is used to identify the item.
	String key;
	
	// Only one of these is kept for each image. bitmap will become null when we convert it to renderedBitmap and never come back.
	Bitmap bitmap;
	Bitmap renderedBitmap;
	
	int rotation;
	
	public SelectedImage(String key, Bitmap bitmap, int rotation) {
		this.key = key;
		this.bitmap = bitmap;
		this.rotation = rotation;
	}
}
