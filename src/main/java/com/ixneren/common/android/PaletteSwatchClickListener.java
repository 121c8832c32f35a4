/*
 * Click handler for one palette swatch. It applies the swatch's fixed color to the picker and
 * repaints the OK button's icon through the Paint and Canvas it shares with the dialog.
 */
package com.ixneren.common.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;

final class PaletteSwatchClickListener implements View.OnClickListener {
	final ColorPickerDialog dialog;
	final Paint paint;
	final int color;
	final ColorPickerView colorPickerView;
	final Canvas canvas;
	final int size;
	final Button button;

	PaletteSwatchClickListener(ColorPickerDialog dialog, Paint paint,
			int color, ColorPickerView colorPickerView, Canvas canvas, int size, Button button) {
		this.dialog = dialog;
		this.paint = paint;
		this.color = color;
		this.colorPickerView = colorPickerView;
		this.canvas = canvas;
		this.size = size;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		 // This changes the color of the shared paint for every later drawing that uses it.
		 paint.setColor(color);
		 colorPickerView.setColor(color);
         // Fills the whole icon bitmap; invalidate is needed because writing to the bitmap does
         // not redraw the button on its own.
         canvas.drawRect(0,0,size,size,paint);
         button.invalidate();
	}
}
