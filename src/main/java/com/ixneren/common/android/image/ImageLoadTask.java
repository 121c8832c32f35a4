/*
 * Loads one bitmap for one ImageView in the background, from an http URL, a file path prefixed
 * with "_F_" or a gallery thumbnail id. The bitmap is put in the loader's memory cache in every
 * case, but it is posted to the main thread only while the view still shows this task's
 * placeholder, so a view reused for another image is not overwritten. The view is held weakly.
 */
package com.ixneren.common.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ixneren.common.android.HttpUtil;
import com.ixneren.common.android.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

public final class ImageLoadTask implements Runnable {
  final ImageLoader loader;
  private final WeakReference<ImageView> viewRef;
  String url;

  public ImageLoadTask(ImageLoader ld, ImageView v, String u) {
    loader = ld;
    viewRef = new WeakReference<ImageView>(v);
    url = u;
  }

  @Override
  public void run() {
    if (url != null) {
      Bitmap bmp = null;

      if (url.toLowerCase(Locale.US).startsWith("http")) {
        bmp = downloadBitmap(url);
      } else if (url.startsWith("_F_")) {
        bmp = BitmapFactory.decodeFile(url.substring(3));
      } else {
        // Any other string must be a numeric id; otherwise parseLong throws and run ends without
        // caching anything.
        long id = Long.parseLong(url);
        bmp = MediaStore.Images.Thumbnails.getThumbnail(loader.context.getContentResolver(), id,
            MediaStore.Images.Thumbnails.MICRO_KIND, null);
      }
      if (bmp != null) {
        loader.memoryCache.put(url, bmp);
        if (viewRef != null) {
          ImageView view = viewRef.get();
          // A reused or collected view no longer returns this task, so the bitmap is not posted.
          if(this == ImageLoader.taskOf(view)) {
            loader.mainHandler.post(new ImageSetter(this, view, bmp));
          }
        }
      }
    }
  }

  private Bitmap downloadBitmap(String url) {
    InputStream is = null;
    Bitmap bmp = null;
    
    try {
      is = HttpUtil.openStream(url);

      if (loader.diskCache != null) {
        // The stream is consumed by the save, so the bitmap is decoded from the saved file.
        loader.diskCache.save(is, url);
        bmp=BitmapFactory.decodeFile(loader.diskCache.getPath(url));
      } else {
        bmp = BitmapFactory.decodeStream(is);
      }
    } catch (Throwable t) {
      if (loader.diskCache != null) {
        // Removes a partly written file, because display treats any existing cached file as
        // loaded.
        String cachedFile = loader.diskCache.getPath(url);
        (new File(cachedFile)).delete();
      }
      Logger.warn("ImageDownloader", "Error while retrieving bitmap from "+url + t.toString());
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          Logger.warn("ImageDownloader", "Error closing stream", e);
        }
      }
    }
    return bmp;
  }
}
