/*
 * Draws its image normally for half a second after each size change, then for 600 ms sweeps a
 * slanted band of brightened pixels across an offscreen copy of it. onSizeChanged allocates that
 * copy and clears the start time, and onDraw starts the clock on its first frame and calls
 * invalidate until the sweep ends.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixneren.common.geometry.MathUtils;

/**
 * After each size change, this image view sweeps a short glow across its image.
 */
public class GlowingImageView extends ImageView {
  private int glowRadius;
  private int glowDelayMs = 500;
  private int glowDurationMs = 600;
  private long startTimeMs;
  private Bitmap glowBitmap;
  private Canvas glowCanvas;

  public GlowingImageView(Context context) {
    super(context);
  }
  
  public GlowingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public GlowingImageView(Context context, AttributeSet  attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Zero means the clock is unset, so the next onDraw records its own time as the start.
    startTimeMs = 0;
    
    // Each side is floored at 1 pixel, since a bitmap cannot be zero-sized.
    glowBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
    glowCanvas = new Canvas(glowBitmap);
      glowRadius = (int) (DisplayUtil.dpToPx(getContext(), 5) + 0.5f);
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }
    long currentTime = System.currentTimeMillis();
    if (startTimeMs == 0) {
      startTimeMs = currentTime;
    }
    
    long elapsed = currentTime - startTimeMs;
    // Past 1100 ms the view returns before invalidate, so the redraw loop stops.
    if (elapsed > glowDelayMs + glowDurationMs) {
      super.onDraw(canvas);
      return;
    }
    
    if (elapsed < glowDelayMs) {
      super.onDraw(canvas);
    } else {
      long glowElapsed = elapsed - glowDelayMs;
      
      glowBitmap.eraseColor(Color.TRANSPARENT);
      super.onDraw(glowCanvas);
      
      // Maps 0 to 600 ms onto -height to width, so the band starts wholly left of the image and
      // ends wholly right of it.
      int glowPos = (int)(MathUtils.mapRange(0, glowDurationMs, glowElapsed, -getHeight(), getWidth()) + 0.5f);
      
      for (int y=0; y<glowBitmap.getHeight(); y++) {
        // The band leans right toward the top: at glowPos 0 the bottom row centers at 1 and the
        // top row at the height.
        int pos = glowPos + glowBitmap.getHeight() - y;
        
        for (int x=pos-glowRadius; x<pos+glowRadius; x++) {
          if (x < 0 || x >= glowBitmap.getWidth()) {
            continue;
          }
          int p = glowBitmap.getPixel(x, y);
          // Pixels equal to 0, which are fully transparent, stay untouched, so the glow shows only
          // on the image.
          if (p != 0) {
            int r = Color.red(p);
            int g = Color.green(p);
            int b = Color.blue(p);
            int a = Color.alpha(p);
            
            r = Math.min(255, r + 50);
            g = Math.min(255, g + 50);
            b = Math.min(255, b + 50);
            a = Math.min(255, a + 40);
            int c = Color.argb(a, r, g, b);
            glowBitmap.setPixel(x, y, c);
          }
        }
      }
      
      canvas.drawBitmap(glowBitmap, 0, 0, null);
    }
    invalidate();
  }

}
