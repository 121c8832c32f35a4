/*
 * Draws a hue ring around a square and turns touches on either into a color reported to an
 * OnColorChangeListener. The selection is held as a pure hue color plus saturation and brightness
 * fractions. setColor derives these from an RGB value, while touches set them directly and
 * notifyColorChanged mixes them back into RGB. The center, ring radius, square bounds and gradient
 * shaders all come from onSizeChanged, so drawing and touch handling rely on it having run. A
 * touch that starts on the ring or in the square keeps driving that same control until the gesture
 * ends.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * A simple color picker view with a hue ring and a saturation/brightness square.
 */
public final class ColorPickerView extends View {
	
	
	/**
	 * Hue stops for the sweep gradient, starting and ending on red so the ring wraps without a
	 * seam; selectHue interpolates over the same six segments, so a touch angle picks the color
	 * drawn under it.
	 */
	private static final int[] hueColors = new int[] {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
	
	/**
	 * Last color set by setColor or produced by a touch; this is what getColor returns.
	 */
	private int color;
	
	private OnColorChangeListener listener;
	
	private final Paint backgroundPaint;
	
	/** Center X */
	private float centerX;
	
	/** Center Y */
	private float centerY;
	
	/** Radius of hue circle */
	private float radius;
	
	/** Bounds of saturation/brightness square */
	private RectF bounds = new RectF(); 
	
	// hue, saturation, and brightness of selected point
	private int hueColor;
	/**
	 * Saturation is the horizontal place in the square (0 left, 1 right) and brightness the
	 * vertical one (0 top, 1 bottom); both stay within 0 to 1.
	 */
	private float saturation;
	private float brightness;
	
	/** Radius of saturation/brightness thumb, proportioned relative to bounds. */
	private float thumbRadius;

	/**
	 * Which control the current gesture started on; set on ACTION_DOWN and cleared on up or
	 * cancel, so moves keep updating that control even after the finger leaves it.
	 */
	private boolean draggingHue = false;
	private boolean draggingSaturationValue = false;
	
	private final Paint huePaint;
	private final Paint shadePaint;
	private final Paint saturationPaint;
	private final Paint thumbPaint;
	
	/**
	 * Thumb outline widths: a wider black stroke is drawn first and a thinner white one over it,
	 * so the thumb shows on both dark and light areas.
	 */
	private float strokeWidthDark;
	private float strokeWidthLight;
	
	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public ColorPickerView(final Context context, int initialColor) {
		super(context);
		
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(0xff606060);
		backgroundPaint.setStyle(Paint.Style.FILL);
		
		huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		huePaint.setStyle(Paint.Style.STROKE);
		huePaint.setStrokeWidth(DisplayUtil.dpToPx(context, 28));
		
		shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadePaint.setStyle(Paint.Style.FILL);
		saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		saturationPaint.setStyle(Paint.Style.FILL);

		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setStyle(Paint.Style.STROKE);
		
		strokeWidthDark = DisplayUtil.dpToPx(context, 3);
		strokeWidthLight = DisplayUtil.dpToPx(context, 1.5f);
		
		// Called only after all paints exist, since setColor may rebuild the saturationPaint
		// shader and ends with invalidate.
		setColor(initialColor);
	}
    
    /**
     * Set the selected color.
     * 
     * @param color The selected color.
     */
    public void setColor(int color) {
        this.color = color;
		
        float red = Color.red(color) / 255f;
        float green = Color.green(color) / 255f;
        float blue = Color.blue(color) / 255f;

        // The hue color keeps the strongest and second strongest components, scaled so the strongest is 1.
        float hueRed = red;
        // Black has no strongest component; forcing red to 1 makes red the hue and keeps the scale
        // below from dividing by zero.
        if (red == 0 && green == 0 && blue == 0) {
            hueRed = 1;
        }
        float hueGreen;
        float hueBlue;
        float scale;
        if (hueRed >= green && hueRed >= blue) {
            scale = 1 / hueRed;
            if (green >= blue) {
                hueBlue = 0;
                hueGreen = green;
            } else {
                hueGreen = 0;
                hueBlue = blue;
            }
        } else if (green >= hueRed && green >= blue) {
            scale = 1 / green;
            if (hueRed >= blue) {
                hueBlue = 0;
                hueGreen = green;
            } else {
                hueGreen = green;
                hueRed = 0;
                hueBlue = blue;
            }
        } else {
            scale = 1 / blue;
            if (hueRed >= green) {
                hueGreen = 0;
                hueBlue = blue;
            } else {
                hueGreen = green;
                hueRed = 0;
                hueBlue = blue;
            }
        }
        hueRed *= scale;
        hueGreen *= scale;
        // Blue is scaled here rather than above; e.g. RGB (128, 64, 32) takes the red branch with
        // scale about 1.99, giving hue (255, 127, 0).
        this.hueColor = Color.rgb((int) (hueRed * 255), (int) (hueGreen * 255), (int) (scale * hueBlue * 255));

        // After scaling, the hue component that reached 1 marks the original maximum, and the min
        // chain picks the component the branches set to zero; for (128, 64, 32) max is 0.502 and
        // min 0.125.
        float max = hueRed >= 0.99999 ? red : (hueGreen >= 0.99999 ? green : blue);
        float min = green;
        if (hueRed <= 0.0001) {
            min = red;
        } else if (hueGreen > 0.0001) {
            min = blue;
        }
        float deltaChroma = max - min;
        saturation = deltaChroma;
        // Saturation is the chroma (max - min) and brightness is min over what chroma leaves;
        // (128, 64, 32) gives saturation 0.376 and brightness about 0.20, and chroma 1 pins the
        // thumb to the top edge.
        brightness = deltaChroma == 1 ? 0 : min / (1 - deltaChroma);
        
        // Before the first layout the bounds are empty, so the hue gradient is left for
        // onSizeChanged to build.
        if (getWidth() > 0 && getHeight() > 0) {
        	updateSaturationShader();
        }
		
		// setColor redraws but does not notify the listener; only touches do.
		invalidate();
    }
    
    /**
     * Get the selected color.
     * 
     * @return The selected color.
     */
    public int getColor() {
        return color;
    }
    
    /**
     * Set the ColorPickerView's OnColorChangeListener.
     * 
     * @param listener The listener to set.
     */
    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Integer division, so an odd width puts the center half a pixel left.
        centerX = w / 2;
        centerY = h / 2;

        // Half the smaller side minus half the stroke keeps the stroked ring inside the view; e.g.
        // 400x300 with a 28 px stroke gives radius 136, the ring spanning 122 to 150 px from the
        // center.
        radius = Math.min(w, h) * 0.5f - huePaint.getStrokeWidth() * 0.5f;
        
        SweepGradient s = new SweepGradient(centerX, centerY, hueColors, null);
        huePaint.setShader(s);
        
        // The square's half side is half the ring radius: with radius 136 the square is 136 px
        // wide and the thumb radius is 13.6 px.
        float boundsR = radius * 0.5f;
        bounds.left = centerX - boundsR;
        bounds.top = centerY - boundsR;
        bounds.right = centerX + boundsR;
        bounds.bottom = centerY + boundsR;

        thumbRadius = boundsR * 0.2f;

        
        // Vertical black-to-white base: brightness 0 is the top edge and 1 the bottom.
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, Color.BLACK, Color.WHITE, Shader.TileMode.CLAMP);
        shadePaint.setShader(shader);
        
        updateSaturationShader();
    }
	
    private void updateSaturationShader() {
        // Runs from transparent at the left to the hue at the right and is drawn over the
        // black-to-white base, so saturation grows from left to right.
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, Color.TRANSPARENT, hueColor, Shader.TileMode.CLAMP);
        saturationPaint.setShader(shader);
    }
    
	@Override
	protected void onDraw(Canvas canvas) {
		
		// The filled disc reaches the ring's center line, so it also lies under the inner half of
		// the ring.
		canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
		
		canvas.drawCircle(centerX, centerY, radius, huePaint);
		
		canvas.drawRect(bounds, shadePaint);
		canvas.drawRect(bounds, saturationPaint);
		
		
		
		// draw indicator
		float tx = bounds.left + bounds.width() * saturation;
		// The thumb sits at the square's position for the current saturation and brightness.
		float ty = bounds.top + bounds.height() * brightness;
		
		thumbPaint.setStrokeWidth(strokeWidthDark);
		thumbPaint.setColor(0xff000000);
		
		canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);

		thumbPaint.setStrokeWidth(strokeWidthLight);
		thumbPaint.setColor(0xffffffff);
		
		canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
		
	}
	
	/**
	 * Linear blend rounded to the nearest integer; f of 0 gives v1 and f of 1 gives v2.
	 */
	private static int interpolate(int v1, int v2, float f) {
		return v1 + Math.round((v2 - v1) * f);
	}

	private void selectHue(int[] colors, float px, float py) {
		// With screen y pointing down, atan2 measures the angle clockwise from the positive x
		// axis, the same way the sweep gradient runs; dividing by 2π gives a fraction of a turn,
		// shifted into [0, 1).
		float r = (float) Math.atan2(py, px) / ((float)Math.PI * 2);
		if (r < 0) { r += 1; }
		
		if (r <= 0) {
			hueColor = colors[0];
		} else if (r >= 1) {
			hueColor = colors[colors.length-1];
		} else {
			// Example: a touch straight below the center gives r 0.25 and s 1.5, so the color is
			// halfway between magenta and blue, (128, 0, 255).
			float s = r * (colors.length-1);
			int l = (int) s;
			float f = s - l;
			int u = colors[l];
			int v = colors[l+1];
			int red = interpolate(Color.red(u), Color.red(v), f);
			int green = interpolate(Color.green(u), Color.green(v), f);
			int blue = interpolate(Color.blue(u), Color.blue(v), f);
			hueColor = Color.rgb(red, green, blue);
		}
		updateSaturationShader();
		// Picking a hue moves the thumb to the right edge at mid height, where notifyColorChanged
		// yields the pure hue because saturation 1 removes the gray term.
		saturation = 1;
		brightness = 0.5f;
		invalidate();
		notifyColorChanged();
	}
	
	private void selectSaturationValue(float px, float py) {
		// px and py are offsets from the view center, which is also the square's center, so adding
		// 0.5 maps the left edge to 0 and the right edge to 1 before clamping.
		saturation = 0.5f + px / bounds.width();
		saturation = Math.min(1, Math.max(0, saturation));
		brightness = 0.5f + py / bounds.height();
		brightness = Math.min(1, Math.max(0, brightness));
		invalidate();
		notifyColorChanged();
	}
	
	private void notifyColorChanged() {
		// Mixes the hue weighted by saturation with a gray of level 255 * brightness weighted by 1
		// - saturation; e.g. red at saturation 0.5 and brightness 0.5 gives (191, 63, 63) after
		// truncation.
		float ds = 1 - saturation;
		float db = 255 * brightness;
		int red = (int)((Color.red(hueColor)*saturation) + db * ds);
		int green = (int)((Color.green(hueColor)*saturation) + db * ds);
		int blue = (int)((Color.blue(hueColor)*saturation) + db * ds);
		color = Color.rgb(red, green, blue);
		if (listener != null) {
			listener.onColorChanged(color);
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        final float x = event.getX();
        final float y = event.getY();
        final float px = x - centerX;
        final float py = y - centerY;
        
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
    	case MotionEvent.ACTION_DOWN:
    		float distance = (px * px + py * py);
    		// A down counts as a hue pick at or beyond about 0.894 of the radius (squared distance
    		// against 0.8 r²), with no outer limit, so touches in the view corners pick a hue too;
    		// radius 136 puts the threshold near 121.6 px, just inside the ring's inner edge.
    		boolean hueHit = (distance) >= (radius * radius * 0.8f);

    		if (hueHit) {
    			this.selectHue(hueColors, px, py);
    			draggingHue = true;
    		} else if (bounds.contains(x, y)) {
    			selectSaturationValue(px, py);
    			draggingSaturationValue = true;
    		} else {
    			// Returning false for a down outside both controls means the view is not sent the
    			// rest of that gesture.
    			result = false;
    		}
    		break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        	draggingHue = false;
        	draggingSaturationValue = false;
            break;
        case MotionEvent.ACTION_MOVE:
        	if (draggingHue) {
        		selectHue(hueColors, px, py);
        	} else if (draggingSaturationValue) {
        		selectSaturationValue(px, py);
        	}
            
            break;
        default:
            // Other actions, such as extra pointers going down, get the default View handling.
            result = super.onTouchEvent(event);
        }
        
        return result;
    }
}
