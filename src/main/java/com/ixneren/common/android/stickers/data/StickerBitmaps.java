/*
 * Loads sticker bitmaps from three kinds of URI: "sticker:" ids, which are looked up in the symbol
 * registry and decoded from app resources; "file:" paths; and any other URI. File and other loads
 * downsample by a factor computed from the image width and the target width, using a static cache
 * of image sizes. Other URIs also reuse the last decoded bitmap when the same URI and sample size
 * repeat.
 */
package com.ixneren.common.android.stickers.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.SampledBitmap;
import com.ixneren.common.android.background.SymbolRegistry;

import java.util.HashMap;
import java.util.Map;

public abstract class StickerBitmaps {
	private static final Map<String, Point> imageSizeCache = new HashMap<String, Point>();
	private static String lastKey = "";
	private static Bitmap lastBitmap = null;

	public static Bitmap loadStickerBitmap(Context c, String imageUri, int w, float scale){
		Bitmap bitmap = null;
		if (imageUri.startsWith("sticker:")) {
			// substring(8) strips the "sticker:" prefix to get the registry id; an unknown id
			// leaves the result null.
			Sticker sticker = SymbolRegistry.getSymbol(imageUri.substring(8));
			if (sticker != null) {
				Resources r = c.getResources();
				int resId = 0;
				ImageSource image = sticker.image;
				if (image.resourceId != 0) resId = image.resourceId;
				else { 
					boolean isInResources = image.uri.startsWith("drawable://") || image.uri.startsWith("raw://");
					if (isInResources) {
						String type = image.uri.startsWith("drawable://") || image.uri.startsWith("res://") ? "drawable" : "raw";
						resId = c.getResources().getIdentifier(image.uri.substring(image.uri.indexOf("://") + 3), type, c.getPackageName());
						image.resourceId = resId;
					}
				}
				bitmap = BitmapFactory.decodeResource(r, resId);
			}
		} else if (imageUri.startsWith("file:")) {
			String filename = imageUri.substring(5);
			int sampleSize = computeSampleSize(filename, w, scale);
			SampledBitmap sampled = BitmapHelper.loadSampledBitmap(filename, sampleSize, 4);
			if (sampled != null) {
				bitmap = sampled.bitmap;
			}
		} else {
			int sampleSize = computeSampleSize(imageUri, w, scale);
			String key = imageUri + ":" + sampleSize;
			// Single-entry cache: the same URI and sample size return the previous bitmap as long
			// as it has not been recycled.
			if (key.equals(lastKey) && lastBitmap != null && !lastBitmap.isRecycled()) {
				bitmap = lastBitmap;
			} else {
				// The old entry is cleared before loading, so a failed load leaves nothing cached.
				if (lastBitmap != null) {
					lastBitmap = null;
					lastKey = "";
				}
				SampledBitmap sampled = BitmapHelper.loadSampledBitmap(imageUri, sampleSize, 4);
				if (sampled != null) {
					bitmap = sampled.bitmap;
					lastKey = key;
					lastBitmap = bitmap;
				}
			}
		} 
		return bitmap;
	}
	
	public static Bitmap loadBitmap(String filename, int w){
		int sampleSize = computeSampleSize(filename, w, 1f);
		SampledBitmap sampled = BitmapHelper.loadSampledBitmap(filename, sampleSize, 4);
		if (sampled == null){
			return null;
		}
		return sampled.bitmap;
	}
	
	private static int computeSampleSize(String filename, int w, float scale){
		Point bs = loadImageSize(filename);
		// Example: an image 1200 wide with w 400 and scale 1.5 gives 1200 / 600 = 2. The target is
		// floored at 1 px and the result at 1, so an image narrower than the target is loaded at
		// full size.
		float ratio = (float) bs.x / (float) Math.max(1, (int) (w * scale));
		return Math.max(1, Math.round(ratio));
	}

	private static Point loadImageSize(String filename) {
		Point bs = imageSizeCache.get(filename);
		// Each filename's size is read once and kept; the map never evicts entries.
		if (bs == null) {
			bs = BitmapHelper.getImageSize(filename);
			imageSizeCache.put(filename, bs);
		}
		return bs;
	}

	/**
	 * Strips a "file:" prefix so the key matches the bare path that loadStickerBitmap's file
	 * branch caches.
	 */
	public static Point getImageSize(String filename) {
		if (filename.startsWith("file:")) {
			filename = filename.substring(5);
		}
		return loadImageSize(filename);
	}
}
