/*
 * Applies a picked colour to the drawing view with the current brush index, and shows that colour
 * on the colour button.
 */
package com.ixneren.facezchanger.lib;

import com.ixneren.common.android.ColorSelectedListener;

final class DrawColorPickListener implements ColorSelectedListener{
	final DrawActivity activity;
	
	DrawColorPickListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onColorSelected(int color) {
		activity.drawView.setBrush(color, activity.brushIndex);
		activity.colorButton.setColor(color);
	}
}
