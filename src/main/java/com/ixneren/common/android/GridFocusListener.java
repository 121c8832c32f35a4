/*
 * Turns focus into a click: when a grid cell has focus after a focus change, performClick runs the
 * cell's click listener, so keyboard or D-pad selection acts like a tap.
 */
package com.ixneren.common.android;

import android.view.View;

final class GridFocusListener implements View.OnFocusChangeListener {
	final SectionedImageGridView grid;

	GridFocusListener(SectionedImageGridView sectionedImageGridView) {
		grid = sectionedImageGridView;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (v.hasFocus()) {
			v.performClick();
		}
	}
}
