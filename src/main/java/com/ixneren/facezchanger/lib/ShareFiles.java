/*
 * Builds and lists picture paths in the app's external files directory. Saved pictures are stored
 * as <id>_pic.jpg with a matching <id>_thumb.jpg. Share images are written as my-drawing-<id>.jpg,
 * with an optional watermark, and deleteOldShareImages later removes them once they are five
 * minutes old. Every path goes through getExternalDir, which gives null when the platform reports
 * no external files directory.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.ixneren.common.android.HorizontalAlign;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.TextLayout;
import com.ixneren.common.android.VerticalAlign;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ShareFiles {
	
	private static String getExternalDir(Context context){
		File externalDir = context.getExternalFilesDir(null);
		if(externalDir != null){
			return externalDir.getAbsolutePath();
		}
		// getExternalFilesDir returns null when external storage is not available. Callers must
		// handle that case.
		return null;
	}
	
	static String getPicPath(Context context, String id){
		String dir = getExternalDir(context);
		if(dir == null) {
			// A null path means storage is not available, not that the file is missing.
			return null;
		} else {
		     return dir + "/" + id + "_pic.jpg";
		}
	}
	
	static String getThumbPath(Context context, String id){
		String dir = getExternalDir(context);
		if(dir == null) {
			return null;
		} else {
	  	    return dir + "/" + id + "_thumb.jpg";
		}
	}
	
	static List<String> listPictureNames(Context c){
		List<String> files = new ArrayList<String>();
		String dir = getExternalDir(c);
		if(dir == null) {
			// Without storage the list is empty rather than null.
			return files;
		} else {
		       for(String fn : new File(dir).list()){
		    	  if(fn.endsWith("_pic.jpg")){
		    		  // The cut is at the last underscore, so ids may contain underscores. For
		    		  // example, "a_b_pic.jpg" gives "a_b".
		    		  int pos = fn.lastIndexOf('_');
		    		  files.add(fn.substring(0,pos));
		    	  }
		       }
		       return files;
		}
		
	}
	
	

	public static Uri saveShareImage(Context context, Bitmap bitmap, String id, String appName) {
		// A watermark is added only when hraEnabled is false.
		boolean hraEnabled = AppPrefs.getInstance(context).hraEnabled;
		if(!hraEnabled){
			try {
				// RGB_565 has no alpha channel, so any transparency in the source is flattened
				// onto black.
				Bitmap bitmapWithWatermark = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(bitmapWithWatermark);
				canvas.drawBitmap(bitmap, 0, 0, null);
				int watermarkH = 40;
				int fromY = bitmapWithWatermark.getHeight() - watermarkH;
				int toY = bitmapWithWatermark.getHeight();
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(Paint.Style.FILL);
				// 0x80000000 is black at about half opacity. It darkens a 40-pixel band along the
				// bottom edge so the white text stays readable.
				paint.setColor(0x80000000);
				canvas.drawRect(0, fromY, bitmapWithWatermark.getWidth(), toY, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(24);
				String watermarkText = "Created with " + appName + " for Android";
				float x = TextLayout.getTextX(0, bitmapWithWatermark.getWidth(), HorizontalAlign.CENTER, paint, watermarkText);
				// A negative x means the centred text is wider than the image. The shorter text is
				// then used. It is not checked again and may still be clipped.
				if( x < 0){
					watermarkText = "Created with Face Changer";
					x = TextLayout.getTextX(0, bitmapWithWatermark.getWidth(), HorizontalAlign.CENTER, paint, watermarkText); 
				}
				float y = TextLayout.getTextY(fromY, toY, VerticalAlign.CENTER, paint);
				
				canvas.drawText(watermarkText, x, y, paint);
				// From here on the watermarked copy is what gets saved. If a watermark bitmap
				// cannot be allocated, the OutOfMemoryError is caught and the original bitmap is
				// saved unmarked.
				bitmap = bitmapWithWatermark;
			} catch(OutOfMemoryError oom){
				//don't watermark the bitmap
			}
		}
		
		// The my-drawing- prefix is what deleteOldShareImages matches on.
		String fn =  getExternalDir(context) + "/my-drawing-" + id + ".jpg";
		
		try {
            FileOutputStream fos = new FileOutputStream(fn);  
            // JPEG at quality 90. Any failure to write or close makes the method log the error and
            // return null instead of a Uri.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (Exception e) {
            Logger.error("Files", "Save share file failed " + e);
            return null;
        }
		return Uri.fromFile(new File(fn));
	}
	
	public static void deleteOldShareImages(Context context) {
		// The cutoff is five minutes: 1000 * 60 * 5 = 300000 ms before now.
		long cutoff = System.currentTimeMillis() - (1000 * 60 * 5); 
		String dir = getExternalDir(context);
		if(dir != null){
	       for(String fn : new File(dir).list()){
	    	  if(fn.startsWith("my-drawing-")){
	    		  File file = new File(dir + "/" + fn);
	    		  if(file.exists()){
	    			  // Only share images last modified more than five minutes ago are deleted.
	    			  // Newer ones may still be in use by a share that was just started.
	    			  if(file.lastModified() < cutoff){
	    				  file.delete();
	    			  }
	    		  }
	    	  }
	       }
		}
	}
	

}
