/*
 * Computes drawing coordinates for a string inside a box. The x position uses the Paint's measured
 * text bounds, and the baseline y uses its font metrics.
 */
package com.ixneren.common.android;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;

public final class TextLayout {
	private static Rect bounds = new Rect();
	
	public static float getTextX(float x, float right, HorizontalAlign align, Paint paint, String text) {
		float result = 0;
		
		if (align==HorizontalAlign.LEFT) {
			result = x;
		}
		
		else {
			paint.getTextBounds(text, 0, text.length(), bounds);
			if (align==HorizontalAlign.RIGHT) {
				// For example, right 110 and text width 40 give x = 110 - 1 - 40 = 69.
				result = right - 1 - bounds.width();
			}
			else if (align==HorizontalAlign.CENTER) {
				// For example, x 10, right 110 and width 40 give 10 + (100 - 40) / 2 = 40.
				result = x + ((right - x) - bounds.width()) / 2;
			}
		}
		
		return result;
	}
	
	public static float getTextY(float y, float bottom, VerticalAlign valign, Paint paint) {
		float result = 0;
		final FontMetrics fontMetrics = paint.getFontMetrics();

		switch (valign) {
		case TOP:
			// Font ascent is negative, so the baseline falls below y; ascent -20 at y 0 gives 20.
			result = y - fontMetrics.ascent;
			break;
		case CENTER:
			// For example, y 0, bottom 100, ascent -20 and descent 5 give 50 + 7.5 = 57.5.
			result = y + (bottom - y) / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2;
			break;
		case BOTTOM:
			// For example, bottom 100 and descent 5 give a baseline of 94.
			result = bottom - 1 - fontMetrics.descent;
			break;
		}
		return result;
	}
}
