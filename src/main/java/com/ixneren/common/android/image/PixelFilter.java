package com.ixneren.common.android.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Applies additional filtering effects on the pixels of an image.
 * 
 *
 */
public abstract class PixelFilter {
  
  protected Rect bounds;
  
  protected Rect originalBounds;

  /**
   * Filters image. 
   * @param src the image to filter
   * @return a filtered bitmap
   */
  public final Bitmap filter(Bitmap src) {
    int w0 = src.getWidth();
    int h0 = src.getHeight();
    int w = w0;
    int h = h0;
    // The output is RGB_565, so alpha from warp is dropped and colors are reduced to 16 bits.
    Bitmap res = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

    originalBounds = new Rect(0,0,w0,h0);
    bounds = new Rect(0,0,w,h);

    int[] pixels = new int[w0 * h0];
    src.getPixels(pixels, 0, w0, 0, 0, w0, h0);
    // warp must return at least w*h pixels, row-major with stride w. bounds here always equals
    // originalBounds.
    int [] newPixels = warp(w0, h0, pixels);
    res.setPixels(newPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

    return res;

  }

  /**
   * filter pixels of the image.
   * @param w image width
   * @param h image height
   * @param inPixels input pixels
   * @return the filtered pixels
   */
  protected abstract int[] warp(int w, int h, int[] inPixels);
}
