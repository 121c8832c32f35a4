/*
 * Draws a TextSpec's text onto a transparent ARGB bitmap of the given width. render trims the text
 * and splits it into lines. A binary search then finds the largest text size at which the widest
 * line fits the padded width and, if a height is given, the block fits that height. Each line is
 * drawn filled, then outlined in the stroke colour when a relative stroke width is set. Measuring
 * and drawing use the same spacing: ascent plus descent per line, plus 0.9 of the descent between
 * lines.
 */
package com.ixneren.common.android.textrendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

public class TextRenderer {
  private static final String logTag = TextRenderer.class.getSimpleName();
  
  private TextSpec spec;

  public TextRenderer(TextSpec spec) {
    this.spec = spec;
  }
  
  /**
   * Renders the text. This function can be expensive - make sure to run in a background thread if possible.
   * 
   * @param context
   * @param width the width of the bitmap
   * @return the bitmap rendering of the text, or null if failed.
   */
  public final Bitmap render(Context context, int width) {
    return render(context, width, -1);
  }
  
  /**
   * Renders the text. This function can be expensive - make sure to run in a background thread if possible.
   * 
   * @param context
   * @param width the width of the bitmap
   * @param height the height of the bitmap. If set to < 0, the bitmap will be of the computed height.
   * @return null if failed.
   */
  public final Bitmap render(Context context, int width, int height) {
    Typeface tf = FontManager.getInstance(context).getTypeface(spec.getFontName());
    // Trimming drops leading and trailing blank lines; each line is trimmed again when measured
    // and drawn, so the surrounding spaces never count.
    final String input = spec.getText().trim();    
    String[] lines = input.split("\n");
    
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTypeface(tf);    
    paint.setStyle(Style.FILL);

    // Layout the text       
    final int padding = spec.getPadding();
    // layoutText leaves the paint at the chosen text size, and all drawing below relies on that.
    final TextLayout l = layoutText(paint, width, height, padding, lines);
    // Stroke width scales with the chosen size, e.g. size 40 and relative width 0.05 give a 2 px
    // stroke.
    paint.setStrokeWidth(l.lineHeight * spec.getRelativeStrokeWidth());
    
    // Construct a bitmap for the text
    final int h = height < 0 ? (int)l.size.height : height;
    Bitmap b = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
    if (b != null) {
      Canvas c = new Canvas(b);
      c.drawColor(0);
    
      float x = padding;
      // The first baseline sits one ascent down, so the tallest glyphs of the first line reach the
      // top edge.
      float y = -paint.ascent();
      float lineOffset = .9f * paint.descent();
      float realLineHeight = measureLineHeight(paint);
      for (String r: lines) {
        r = r.trim();
        x = padding;
        
        switch (spec.getTextAlign()) {
        // Centred lines ignore padding, right-aligned lines keep padding from the right edge, and
        // any other value draws at the left padding.
        case 1 /* center */:
          x = (width - paint.measureText(r)) / 2;
          break;
        case 2 /* right */:
          x = width - paint.measureText(r) - padding;
          break;
        default:
          break;
        }
        
        paint.setColor(spec.getTextColor());
        // FILL_AND_STROKE thickens the filled glyphs by the stroke width before the separate
        // outline pass in the stroke colour.
        paint.setStyle(Style.FILL_AND_STROKE);
        c.drawText(r, x, y, paint);
              
        if (spec.getRelativeStrokeWidth() > 0) {
          paint.setStyle(Style.STROKE);
          paint.setColor(spec.getStrokeColor());
          c.drawText(r, x, y, paint);
        }
        y += realLineHeight + lineOffset;
      }
    }
    return b;
  }

  // Binary search for the largest text size at which all lines fit the given bounds.
  private static TextLayout layoutText(Paint p, int width, int height, final int padding, String[] text) {
    // If twice the padding exceeds the width, this is negative, every probe fails, and the search
    // settles at the minimum size of 2.
    final int widthWithPadding = width - 2*padding;
    int minLineHeight = 2;
    TextSize s = null;
    
    // The search range 2 to 250 is halved until it is under 0.5 wide, which takes nine probes; l
    // always holds the lower bound or a size that fitted.
    float l = minLineHeight;
    float r = 250;
    float m;
    while ((r-l) > .5) {
      m = (l+r) / 2;
      s = measureText(p, m, text);
      // A probe fails when the widest line reaches the padded width or, for a positive height,
      // when the block reaches that height; padding is not taken off the height.
      if (s.width >= widthWithPadding || (height > 0 && s.height >= height)) {
        r = m;
      }
      else {
        l = m;
      }
    }
    // The last probe may have overflowed: leave the paint and size at the largest fitting one.
    s = measureText(p, l, text);
    return new TextLayout(s, l);
  } 

  private static TextSize measureText(Paint p, float size, String[] text) {
    // The size is truncated to a whole number, so TextLayout can report e.g. 37.8 while 37 is what
    // the paint uses.
    p.setTextSize((int)size);
    float h = measureLineHeight(p);
    float lineOffset = .9f*p.descent();
    float wmax = 0;
    float hsum = 0;
    for (String row : text) {
      float tw = p.measureText(row.trim());
      wmax = Math.max(wmax, tw);

      // Each line adds its height plus the gap and the last gap is removed, so n lines measure n*h
      // + (n-1)*gap.
      hsum += (h + lineOffset);
    }
    
    return new TextSize(wmax, hsum - lineOffset);
  }
  
  private static float measureLineHeight(final Paint p) {
    return Math.abs(p.ascent()) + Math.abs(p.descent());
  }
}
