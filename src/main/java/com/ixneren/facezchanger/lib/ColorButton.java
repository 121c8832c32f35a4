/*
 * Draws a color swatch as a filled circle with a 2-pixel outline, centered in the view. setColor
 * changes the fill, picks an outline that contrasts with it and redraws.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorButton extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int color = Color.BLACK;
	private int borderColor = Color.WHITE;

	public ColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();

		// The radius is 26% of the shorter side: a 100x80 view gives 80 * 0.26 = 20.8, cut to r =
		// 20, which leaves room for the stroke.
		int r = (int) (Math.min(w, h) * 0.26f);
		int x = w / 2;
		int y = h / 2;

		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0.5f);
		canvas.drawCircle(x, y, r, paint);

		paint.setColor(borderColor);

		paint.setStrokeWidth(2f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(x, y, r, paint);
	}

	void setColor(int color) {
		// Setting the same color again skips the border update and the redraw.
		if (this.color != color) {
			this.color = color;

			// very light colors get a dark border so the circle stays visible
			if (Color.red(color) > 224 && Color.green(color) > 224 && Color.blue(color) > 224) {
				borderColor = Color.DKGRAY;
			} else {
				borderColor = Color.WHITE;
			}
			invalidate();
		}
	}

	int getColor() {
		return color;
	}
}
