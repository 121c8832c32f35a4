/*
 * Draws a grey track with one half filled: the right half labeled ON when checked, and the left
 * half labeled OFF when not, with a brighter blue while pressed. Its own touch handling toggles on
 * lift. Down sets the pressed state, up plays the click sound and calls performClick, and cancel
 * just clears the press.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.CompoundButton;

/**
 * Although not meant as a general Switch emulator, this view behaves like a switch and is visually
 * very similar.
 *
 */
public class SupportSwitch extends CompoundButton {

  Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public SupportSwitch(Context context) {
    super(context);
  }

  public SupportSwitch(Context context, AttributeSet atts) {
    super(context, atts);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth();
    int width = w;
    int height = getHeight();
    int top = getPaddingTop();
    int bottom = height - getPaddingBottom();
    
    trackPaint.setStyle(Paint.Style.FILL);
    trackPaint.setColor(0xffc7c7c7);
    
    canvas.drawRect(0, top, width, bottom, trackPaint);
    
    // From here width is the half-way x, splitting the track into its OFF and ON halves.
    width /= 2;
    
    textPaint.setTextSize(getTextSize());
    String text = null;
    float textX = 0;
    
    if (isChecked()) {
      trackPaint.setColor(isPressed() ? 0xff33b5e5 : 0xff28a2cb);
      canvas.drawRect(width, top, w, bottom, trackPaint);
      text = "ON";
      textX = TextLayout.getTextX(width, w, HorizontalAlign.CENTER, textPaint, text);
      textPaint.setColor(0xffffffff);
    } else {
      trackPaint.setColor(isPressed() ? 0xff33b5e5 : 0xffb5b5b5);
      canvas.drawRect(0, top, width, bottom, trackPaint);
      text = "OFF";
      textX = TextLayout.getTextX(0, width, HorizontalAlign.CENTER, textPaint, text);
      textPaint.setColor(0xfff0f0f0);
    }
    // The label is centered vertically between the paddings in both states.
    float textY = TextLayout.getTextY(top, bottom, VerticalAlign.CENTER, textPaint);
    canvas.drawText(text, textX, textY, textPaint);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
    case MotionEvent.ACTION_DOWN:
      setPressed(true);
      invalidate();
      return true;
    // Up clicks wherever the finger lifts, even outside the view.
    case MotionEvent.ACTION_UP:
      playSoundEffect(SoundEffectConstants.CLICK);
      performClick();
      setPressed(false);
      invalidate();
      return true;
    case MotionEvent.ACTION_CANCEL:
      setPressed(false);
      invalidate();
      return true;
    default:

    }
    // Moves and other actions fall through to CompoundButton.
    return super.onTouchEvent(event);
  }
  
  @Override
  public void setChecked(boolean checked) {
    // Redraws so that a change made in code, not by touch, shows at once.
    super.setChecked(checked);
    invalidate();
  }

}
