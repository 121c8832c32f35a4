package com.ixneren.common.android.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets a loaded bitmap on a view
 */
final class ImageSetter implements Runnable {
  final ImageLoadTask task;
  final ImageView view;
  final Bitmap bitmap;

  /**
   * Creates ImageSetter
   * @param t the task that loaded the image
   * @param v the view to set image on
   * @param bmp the bitmap to set
   */
  ImageSetter(ImageLoadTask t, ImageView v, Bitmap bmp) {
    // The setter is posted on the main looper. It does not set the tag, so a later display of the
    // same url is served from the memory cache.
    task = t;
    view = v;
    bitmap = bmp;
  }
  @Override
  public void run() {
    view.setImageBitmap(bitmap);        
  }
    
}
