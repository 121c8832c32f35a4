/*
 * Lazily creates one process-wide holder for a single shared Bitmap, reached only through
 * getInstance because the constructor is private.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;

public final class BitmapHolder {
	Bitmap bitmap;
	private static BitmapHolder instance = null;

	static final BitmapHolder getInstance() {
		if (instance == null) {
			instance = new BitmapHolder();
		}
		return instance;
	}
	
	private BitmapHolder() {
		
	}
}
