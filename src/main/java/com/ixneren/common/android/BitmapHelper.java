/*
 * Static helpers that turn image files and drawable resources into bitmaps. They can read an
 * image's size without decoding its pixels, decode a resource at its stored pixel size, decode a
 * file at a sample size with retries after running out of memory, resize a resource to a target
 * height, and read the EXIF rotation. The methods share no state. The file-based methods signal
 * failure through their return value (INVALID_SIZE, null or 0) instead of throwing.
 */
package com.ixneren.common.android;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapHelper {
	
	/**
	 * Sentinel returned by getImageSize on failure; callers can compare against this shared
	 * instance or check for negative coordinates.
	 */
	public static final Point INVALID_SIZE = new Point(-1,-1);
	
	/**
	 * Returns the file's pixel width and height as a Point, or INVALID_SIZE if decoding throws.
	 */
	public static Point getImageSize(String filename) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only decoding fills outWidth and outHeight without allocating pixel memory,
			// so even very large files can be measured.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filename, options);
			return new Point(options.outWidth, options.outHeight);
		} catch (Throwable e) {
			Logger.error("ixneren.BitmapHelper", "Exception getting image size for: " + filename, e);
		}
		return INVALID_SIZE;
	}
	
	/**
	 * Decodes a resource as ARGB_8888 at the pixel size stored in the resource, ignoring the
	 * device density.
	 */
	public static Bitmap loadBitmapUnscaled(Resources resources, int id) {
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // Without this, BitmapFactory would scale the resource to the screen density and the pixel
        // size would vary by device.
        options.inScaled = false;
        Bitmap bmp = BitmapFactory.decodeResource(resources, id, options);
        // DENSITY_NONE stops later canvas drawing from rescaling the bitmap by density.
        bmp.setDensity(Bitmap.DENSITY_NONE);
        return bmp;
	}
	
	public static SampledBitmap loadSampledBitmap(String fileName, int sampleSize, int retries) {
		return loadSampledBitmapFromFile(new File(fileName), sampleSize, retries);
	}
	
	
	/**
	 * Tries to decode up to retries times and returns the bitmap with the sample size that worked.
	 * It returns null if every attempt fails, if retries is zero or less, or if the file cannot be
	 * opened or read.
	 */
	private static SampledBitmap loadSampledBitmapFromFile(File file, int sampleSize, int retries) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			options.inSampleSize = sampleSize;
			// The sample size grows only after the third failure. Starting at 1 with 5 retries,
			// the attempts use 1, 1, 1, 2, 3.
			for (int i = 0; i < retries; i++) {
				// Each attempt reads the file afresh: a failed decode has consumed the stream.
				InputStream instr = new BufferedInputStream(new FileInputStream(file));
				try {
					Bitmap outBitmap = BitmapFactory.decodeStream(instr, null,options);
					if (outBitmap != null) {
						// Reports the sample size actually used, which may be larger than the one
						// requested.
						return new SampledBitmap(outBitmap, options.inSampleSize);
					}
				} catch (OutOfMemoryError e) {
					Logger.error("ixneren.BitmapHelper", "Out of memory, trying to recover");
				} finally {
					instr.close();
				}
				// Asks for a collection before the next attempt so memory freed by the failed
				// decode can be reclaimed.
				System.gc();
				
				if (i > 1) {
					options.inSampleSize++;
				} 
			}
			
		}catch (IOException ioe) {
			Logger.error("ixneren.BitmapHelper", "IO err loading image " + file.getAbsolutePath(), ioe);
		} 
		Logger.error("ixneren.BitmapHelper", "Image load failed for " + file.getAbsolutePath());
		return null;	
	}
	
	
	/**
	 * Loads a resource unscaled and redraws it at newHeight, keeping the aspect ratio; the
	 * intermediate bitmap is recycled, so the caller owns only the result.
	 */
	public static Bitmap loadScaledBitmap(Resources resources, int id, int newHeight) {
		// A height of zero or less is raised to 1 so the scale factor stays positive.
		if (newHeight <= 0) {
			newHeight = 1;
		}
		Bitmap bitmap = loadBitmapUnscaled(resources, id);
		// The width follows from the same factor, truncated. A 200x100 image with newHeight 50
		// gives scale 0.5 and a 100x50 result.
		float scale = (float)newHeight/(float)bitmap.getHeight();
		int newWidth = (int)((float)bitmap.getWidth()*scale);
		Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
		Matrix transformation = new Matrix();
		transformation.postScale(scale, scale);
		Paint paint = new Paint();
		// Filtering smooths the image when the matrix shrinks or enlarges it.
		paint.setFilterBitmap(true);
		Canvas tempCanvas = new Canvas(scaledBitmap);
		tempCanvas.drawBitmap(bitmap, transformation, paint);
		bitmap.recycle();
		return scaledBitmap;
	}
	

	public static final int ACCENT_COLOR = Color.rgb(0xff, 0x8e, 0x00);
	public static final int TRANSLUCENT_GREEN = Color.argb(0x50, 0x00, 0xff, 0x00);
	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees (0, 90, 180 or 270), or 0 if the file
	 * cannot be read.
	 */
	public static int getExifRotation(String fileName) {
		int rotation = 0;

		try {
		    ExifInterface exif = new ExifInterface(fileName);
		    int exifDegrees = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
		        ExifInterface.ORIENTATION_NORMAL);
		    switch (exifDegrees) {
		      case ExifInterface.ORIENTATION_ROTATE_90:
		        rotation = 90;
		        break;
		      case ExifInterface.ORIENTATION_ROTATE_180:
		        rotation = 180;
		        break;
		      case ExifInterface.ORIENTATION_ROTATE_270:
		        rotation = 270;
		        break;
		      // Normal, missing and mirrored orientations all count as no rotation.
		      default:
		        rotation = 0;
		        break;
		    }

		  } catch (IOException e) {
		  }
		
		return rotation; 
	}

}
