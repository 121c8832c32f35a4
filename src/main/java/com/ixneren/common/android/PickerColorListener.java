/*
 * Holds the dialog, paint, canvas, size and button, and on each colour change fills a square of
 * size by size on the canvas with the new colour.
 */
package com.ixneren.common.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Button;

/**
 * Repaints the OK button's icon bitmap with each color the picker reports.
 */
final class PickerColorListener implements OnColorChangeListener {
	final ColorPickerDialog dialog;
	final Paint paint;
	final Canvas canvas;
	final int size;
	final Button button;

	PickerColorListener(ColorPickerDialog dialog, Paint paint,
			Canvas canvas, int size, Button button) {
		this.dialog = dialog;
		this.paint = paint;
		this.canvas = canvas;
		this.size = size;
		this.button = button;
	}

	@Override
	public void onColorChanged(int color) {
	    paint.setColor(color);
	    // Covers the square from 0,0 to size, so with size 48 all 48x48 pixels take the colour;
	    // the canvas must wrap a bitmap at least that big for all of it to show.
	    canvas.drawRect(0,0,size,size, paint);
	    
	    // The bitmap changed in place, so the button must be redrawn to show it.
	    button.invalidate();
	}
}
