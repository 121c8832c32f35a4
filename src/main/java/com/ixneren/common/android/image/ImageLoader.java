package com.ixneren.common.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ixneren.common.LruCache;
import com.ixneren.common.android.DownloadCache;
import com.ixneren.common.android.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides functionality for loading images in list views or grid
 * views.
 * It takes care of loading/caching the image so it won't hang the UI.
 */
public final class ImageLoader {
  
  /**
   * These fields are package-private because ImageLoadTask reads and writes them from worker
   * threads.
   */
  LruCache<String, Bitmap> memoryCache;
  Handler mainHandler;
  DownloadCache diskCache;
  Context context;
  private ThreadPoolExecutor executor;
  private int version = 0;
  
  /**
   * Creates an ImageLoader. An instance of ImageLoader should be kept over the lifetime
   * of a screen that uses this loader.
   * @param c context
   * @param dir the directory where cached images are kept
   * @param numCache number of images to cache in memory
   */
  public ImageLoader(Context c, String dir, int numCache) {
    // Only the application context is kept, so a screen's context is not held by queued tasks.
    context = c.getApplicationContext();
    try {
      // If this fails, diskCache stays null and loads skip disk caching entirely.
      diskCache = new DownloadCache(context, dir);
    } catch (IOException e) {
      Logger.error("ImageDownloader", "Can't init disk cache: " + e.getLocalizedMessage());
    }
    memoryCache = new LruCache<String, Bitmap>(numCache);
    // Five threads share an unbounded queue, so execute never rejects. Idle threads, core ones
    // included, end after a second, so a closed screen's loader leaves none behind.
    executor = new ThreadPoolExecutor(5, 5, 
        1, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>());
    executor.allowCoreThreadTimeOut(true);
    mainHandler = new Handler(Looper.getMainLooper());
  }
  
  /**
   * Loads the image from appUrl into view. If there's already a pending load in view, it's canceled.
   * If there's already a loaded or pending URL in view, and it's the same appUrl, it does nothing.
   * @param appUrl an http url, a local file path prefixed with "_F_", or the id of a gallery image
   * @param view the view where the image will be shown
   */
  public void display(String appUrl, ImageView view) {
    
    // A view's tag is set to keyFor(url) only once a bitmap is shown. Changing version would make
    // every view reload.
    String tag = (String) view.getTag();
    if (tag != null && tag.equals(keyFor(appUrl))) {
      // same url as current image: do nothing
      return;
    }
    
    ImageLoadTask task = taskOf(view);
    boolean loadImage = true;
    // remove only dequeues a task that has not started. A running task still finishes, but it no
    // longer matches taskOf(view), so its bitmap is not set on the view.
    if (task != null) {
      String viewUrl = task.url;
      if (viewUrl != null && viewUrl.equals(appUrl)) {
        // same pending url: do nothing
        loadImage = false;
      } else {
        // different url than pending in view: cancel
        executor.remove(task);
        view.setTag(null);
        loadImage = true;
      }
    }
    if (loadImage) {
      // The memory cache is keyed by the raw url. Only the view tag uses keyFor.
      Bitmap bmp = memoryCache.get(appUrl);
      if(bmp == null) {
        boolean onDisk = false;
        if (diskCache != null) {
          // A disk hit is decoded synchronously on the calling thread.
          String cached = diskCache.getPath(appUrl);
          if (new File(cached).exists()) {
            onDisk = true;
            try {
              bmp = BitmapFactory.decodeFile(diskCache.getPath(appUrl));
              if (appUrl != null && bmp != null) {
                memoryCache.put(appUrl, bmp);
              }
            } catch (OutOfMemoryError e) {
              // not enough memory to decode: leave the view as it is
            }
          }
        }
        if (!onDisk) {
          ImageLoadTask taskRef = new ImageLoadTask(this, view, appUrl);
          // The placeholder holds the task, which is how taskOf finds a pending load and how the
          // task checks it is still current.
          view.setImageBitmap(null);
          view.setTag(null); // clear pending tag
          view.setImageDrawable(new PlaceholderDrawable(taskRef));
          executor.execute(taskRef);
        }
      }
      if (bmp != null) {
        view.setImageBitmap(bmp);
        view.setTag(keyFor(appUrl));
      }
    }
  }
  
  private String keyFor(String url) {
    return url + "," + version;
  }

  /**
   * @param image the image to inspect
   * @return the pending task related to image, null if none
   */
  static ImageLoadTask taskOf(ImageView image) {
    // A null view, or one not showing a placeholder, yields null.
    if (image != null) {
      Drawable drawable = image.getDrawable();
      if (drawable instanceof PlaceholderDrawable) {
        return ((PlaceholderDrawable) drawable).taskRef.get();
      }
    }
    return null;
  }
}
