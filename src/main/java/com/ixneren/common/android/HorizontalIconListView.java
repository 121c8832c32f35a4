/*
 * Draws a horizontally scrolling row of square cells, each as wide as the view is tall. The cells
 * are built lazily from resource ids or file paths, with an optional label, and kept in an LRU
 * cache keyed by index. scrollX is the x of the first cell. Gestures move it between
 * getRightScrollX() and 0, with damped overscroll up to twice the height. A Scroller drives
 * flings, spring-backs and an optional intro slide, and onDraw polls it each frame. A touch-down
 * marks a pressed cell, a tap reports its index, and setIcons replaces the list and resets scroll
 * and cache.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Scroller;

import com.ixneren.common.LruCache;
import com.ixneren.common.geometry.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A cool horizontal list of icons.
 *
 */
public class HorizontalIconListView extends View implements GestureDetector.OnGestureListener {
  private static final String TAG = HorizontalIconListView.class.getSimpleName();

  private List<IntOrStringValue> icons = new ArrayList<IntOrStringValue>();
  private Scroller scroller;
  private float scrollX;
  private float overscrollLimit;
  private Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Matrix matrix = new Matrix();
  private int pressedIndex = -1;
  private int selectedIndex = -1;
  private IntValueListener onIconClickListener = null;
  private GestureDetector gestureDetector;
  private boolean isFlinging = false;
  private LruCache<Integer, Bitmap> bitmapCache;
  private ScaleType scaleType = ScaleType.CENTER_INSIDE;
  private Paint bitmapPaint = new Paint();
  private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean animateOnStart = false;
  private boolean pendingStartAnimation = false;
  private int textSize;
  private int iconPadding;


  public HorizontalIconListView(Context context) {
    super(context);
    init(context);
  }

  public HorizontalIconListView(Context context, AttributeSet atts) {
    super(context, atts);
    init(context);
  }

  public HorizontalIconListView(Context context, AttributeSet atts, int style) {
    super(context, atts, style);
    init(context);
  }

  private void init(Context context) {
    iconPadding = (int)DisplayUtil.dpToPx(context, 4);
    scroller = new Scroller(context);

    highlightPaint.setStyle(Paint.Style.FILL);
    highlightPaint.setColor(0xff33b5e5);

    gestureDetector = new GestureDetector(context, this);
    bitmapPaint.setFilterBitmap(true);
    textSize = (int) DisplayUtil.dpToPx(context, 11f);
  }

  public void setPressedColor(int color) {
    highlightPaint.setColor(color);
  }

  public void setOnIconClickListener(IntValueListener listener) {
    onIconClickListener = listener;
  }

  public void setSelectedIndex(int index) {
    selectedIndex = index;
    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w <= 0 || h <= 0) {
      return;
    }
    // A drag can overshoot either edge by at most two cell widths.
    overscrollLimit = h * 2;

    // The capacity covers the visible cells, plus one partly shown, plus six spare; e.g. 720 by
    // 100 gives 7 + 1 + 6 = 14 entries.
    int cacheCapacity = (w / h) + 1 + 6;
    bitmapCache = new LruCache<Integer, Bitmap>(cacheCapacity);
    // The intro slide waits for the next onDraw, when the size is known.
    pendingStartAnimation = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }

    super.onDraw(canvas);

    if (pendingStartAnimation) {
      pendingStartAnimation = false;

      if (animateOnStart) {
        int numIcons = icons.size();
        // Starting at minus twice the content width, the row slides right to 0 over 1200 ms.
        int listWidth = numIcons * getHeight() * 2;

        scroller.startScroll(-listWidth, 0, listWidth, 0, 1200);
        invalidate();
      }
    }

    // computeScrollOffset advances any running scroll; once it reports done, any fling has ended.
    if (scroller.computeScrollOffset()) {
      scrollX = scroller.getCurrX();
      invalidate();
      invalidate();
    } else {
      isFlinging = false;
    }

    Bitmap bitmap;
    float x  = scrollX;
    for (int i=0; i<icons.size(); i++) {
      float endX = x + getHeight();

      // Cells wholly left of the view are skipped but still advance x.
      if (endX >= 0) {
        bitmap = bitmapCache.get(i);
        if (bitmap == null) {
          IntOrStringValue icon = icons.get(i);
          Bitmap b = null;

          if (icon.stringValue != null) {
            SampledBitmap sb = BitmapHelper.loadSampledBitmap(icon.stringValue, 1, 1);
            if (sb != null) {
              b = sb.bitmap;
            }
            if (b == null) {
              // the failure message is built but not logged
              new StringBuilder("Image load failed for ").append(icon.stringValue);
            }
          } else {
            b = BitmapFactory.decodeResource(getResources(), icon.intValue);
          }

          // When loading fails nothing is cached, so the load is tried again on every frame that
          // shows this cell.
          if (b != null) {
            String label = icon.label;
            // With no label, the label is read from the string resource labelResId, when nonzero.
            if (label == null && icon.labelResId != 0) {
              label = getResources().getString(icon.labelResId);
            }

            int s = getHeight();
            if (b == null) {
              bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.RGB_565);
            } else {
              bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
            }
            Canvas c = new Canvas(bitmap);

            int iconHeight;
            // A label takes the bottom 1.2 text sizes of the cell and shrinks the icon area; e.g.
            // s 100 and text 22 leave iconHeight 74.
            if (label != null) {
              iconHeight = s - (int)(textSize * 1.2f);
              float textHeight = s - textSize * 0.2f;

              textPaint.setTextSize(textSize);
              float tx = TextLayout.getTextX(0, s, HorizontalAlign.CENTER, textPaint, label);
              float ty = TextLayout.getTextY(0, textHeight, VerticalAlign.BOTTOM, textPaint);

              // Half-transparent black, drawn one pixel higher as a shadow behind the white label.
              textPaint.setColor(0x80000000);
              c.drawText(label, tx, ty - 1, textPaint);
              textPaint.setColor(Color.WHITE);
              c.drawText(label, tx, ty, textPaint);
            } else {
              iconHeight = s;
            }

            if (b != null) {
              float matrixScaleX;
              float matrixScaleY;
              int h = iconHeight - 2 * iconPadding;

              matrix.reset();

              // CENTER_CROP scales until the bitmap covers the inner square and clips the rest,
              // while any other type fits it inside. E.g. a 200 by 100 bitmap in a 92 pixel area
              // scales by 0.46 to 92 by 46, or by 0.92 when cropped.
              if (scaleType == ScaleType.CENTER_CROP) {
                matrixScaleX = matrixScaleY = Math.max((float)h / (float)b.getWidth(), (float)h / (float)b.getHeight());
              } else {
                matrixScaleX = matrixScaleY = Math.min((float)h / (float)b.getWidth(), (float)h / (float)b.getHeight());
              }
              // The steps center the bitmap on the origin, scale it, then move it to the middle of
              // the icon area. Their order matters, since each post step applies after the one
              // before.
              matrix.postTranslate(-b.getWidth()/2, -b.getHeight()/2);
              matrix.postScale(matrixScaleX, matrixScaleY);
              matrix.postTranslate(s/2, iconHeight/2);

              // Clipping to the padded area keeps a cropped bitmap out of the padding and the
              // label.
              c.clipRect(iconPadding, iconPadding, s - iconPadding, iconHeight - iconPadding);
              c.drawBitmap(b, matrix, bitmapPaint);
            }
            bitmapCache.put(i, bitmap);
          }
        }
        if (bitmap != null) {
          // A pressed cell gets the highlight color behind its whole square. The selected cell is
          // drawn iconPadding higher, with a highlight bar of that height along the bottom.
          if (i == pressedIndex) {
            canvas.drawRect(x, 0, x + getHeight(), bitmap.getHeight(), highlightPaint);
            canvas.drawBitmap(bitmap, x, 0, null);
          } else if (i == selectedIndex) {
            canvas.drawBitmap(bitmap, x, -iconPadding, null);
            canvas.drawRect(x, getHeight() - iconPadding, x + getHeight(), bitmap.getHeight(), highlightPaint);
          } else {
            canvas.drawBitmap(bitmap, x, 0, null);
          }
        }
      }
      x += getHeight();

      // Once x passes the right edge, later cells are off screen and are neither built nor drawn.
      if (x >= getWidth()) {
        break;
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (icons.size() == 0) {
      return super.onTouchEvent(event);
    }

    // The detector runs first because it calls onFling on ACTION_UP, which sets isFlinging before
    // the spring-back check below.
    gestureDetector.onTouchEvent(event);

    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      // Without a fling, a row left beyond either limit scrolls back to it with the Scroller's
      // default duration.
      if (!isFlinging) {
        int rightLimit = getRightScrollX();

        if (scrollX > 0) {
          scroller.startScroll((int) scrollX, 0, (int) -scrollX, 0);
          invalidate();
        } else if (scrollX < rightLimit) {
          scroller.startScroll((int) scrollX, 0, (int)(rightLimit - scrollX), 0);
          invalidate();
        }
      }
    }
    return true;
  }

  public void setScaleType(ScaleType scaleType) {
    if (this.scaleType == scaleType) {
      return;
    }
    this.scaleType = scaleType;
    if (bitmapCache != null) {
      // Cached cells were scaled with the old type; trimming to -1 drops them all, so onDraw
      // rebuilds each.
      bitmapCache.trimToSize(-1);
    }
    invalidate();
  }

  public void setIcons(int[] icons) {
    this.icons.clear();

    for (int icon:icons) {
      this.icons.add(new IntOrStringValue(icon));
    }

    reset();
  }

  public void setIcons(String[] icons) {
    this.icons.clear();

    for (String icon:icons) {
      this.icons.add(new IntOrStringValue(icon));
    }

    reset();
  }

  public void setIcons(List<IntOrStringValue> icons) {
    this.icons.clear();
    this.icons.addAll(icons);

    reset();
  }

  public void setIcons(IntOrStringValue[] icons) {
    this.icons.clear();

    for (IntOrStringValue icon:icons) {
      this.icons.add(icon);
    }

    reset();
  }

  /**
   * Clears the cached cells, the press and the scroll offset; selectedIndex is kept.
   */
  private void reset() {
    if (bitmapCache != null) {
      bitmapCache.trimToSize(-1);
    }
    pressedIndex = -1;
    scrollX = 0;
    invalidate();
  }

  public void setAnimateOnStart(boolean animateOnStart) {
    this.animateOnStart = animateOnStart;
  }

  public int getNumberOfIcons() {
    return icons.size();
  }

  private int getContentWidth() {
    return icons.size() * getHeight();
  }

  private int getRightScrollX() {
    // This is zero when the content fits; otherwise it is negative, e.g. width 720 and ten 100
    // pixel cells give -280.
    return Math.min(0, getWidth() - getContentWidth());
  }

  @Override
  public boolean onDown(MotionEvent e) {
    scroller.abortAnimation();
    isFlinging = false;
    // Maps the touch to a cell; e.g. x 250 with scrollX -130 gives floor(380 / 100) = 3. Touches
    // past either end give -1.
    int index = (int) Math.floor((e.getX() - scrollX) / getHeight());

    if (index >= 0 && index < icons.size()) {
      pressedIndex = index;
    } else {
      pressedIndex = -1;
    }
    invalidate();
    return true;
  }

  @Override
  public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
    scroller.abortAnimation();
    int rightLimit = getRightScrollX();

    // A fling further outward while already overscrolled is ignored, leaving isFlinging false so
    // touch-up springs back instead.
    if ((velocityX > 0 && scrollX > 0) || (velocityX < 0 && scrollX < rightLimit)) {
      isFlinging = false;
    } else {
      // The fling ends within rightLimit to 0; the vertical range is 0, so only x moves.
      scroller.fling((int)scrollX, 0, (int)velocityX, (int)velocityY, rightLimit, 0, 0, 0);
      isFlinging = true;
    }
    invalidate();
    return false;
  }

  @Override
  public void onLongPress(MotionEvent event) {
    pressedIndex = -1;
    invalidate();
  }

  @Override
  public boolean onScroll(MotionEvent event1, MotionEvent event2, float distX, float distY) {
    pressedIndex = -1;

    int rightLimit = getRightScrollX();

    // distX is the finger movement reversed, so a negative value means dragging right, which
    // raises scrollX.
    if (scrollX > 0 && distX < 0) {
      //over scroll left
      float overscroll = scrollX;
      // Resistance falls from 1 at the edge to 0.2 at the limit; e.g. an overshoot of one height,
      // half the limit, keeps 0.6 of the drag.
      float resistance = MathUtils.mapRange(0, overscrollLimit, overscroll, 1f, 0.2f);

      distX *= resistance;
      scrollX = Math.min(scrollX - distX, overscrollLimit);
    } else if (scrollX < rightLimit && distX > 0) {
      //over scroll right
      float overscroll = scrollX;
      // The same damping is measured from rightLimit outward, and the position is held at the
      // limit.
      float resistance = MathUtils.mapRange(rightLimit, rightLimit - overscrollLimit, overscroll, 1f, 0.2f);

      distX *= resistance;
      scrollX = Math.max(scrollX - distX, rightLimit - overscrollLimit);
    } else {
      scrollX -= distX;
    }

    invalidate();
    return false;
  }

  @Override
  public void onShowPress(MotionEvent event) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    // A tap on a cell plays the click sound and reports its index; taps past the ends only clear
    // the press.
    int index = (int) Math.floor((event.getX() - scrollX) / getHeight());

    if (index >= 0 && index < icons.size()) {
      playSoundEffect(SoundEffectConstants.CLICK);
      if (onIconClickListener != null) {
        onIconClickListener.onIntValue(index);
      }
    }
    pressedIndex = -1;
    invalidate();
    return true;
  }
}
