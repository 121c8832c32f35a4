/*
 * Pairs a decoded bitmap with the sample size that produced it. A size of 2 means each side is
 * half the file's size.
 */
package com.ixneren.common.android;

import android.graphics.Bitmap;

public final class SampledBitmap {
	public Bitmap bitmap;
	int sampleSize;
	
	public SampledBitmap(Bitmap bitmap,int sampleSize) {
		this.bitmap = bitmap;
		this.sampleSize = sampleSize;
	}
}
