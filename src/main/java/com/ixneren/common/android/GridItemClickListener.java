/*
 * Handles clicks on grid cells. It reads the Labeled stored in the clicked cell's tag and reports
 * it together with the cell's first child, which is the item view rather than the cell container.
 */
package com.ixneren.common.android;

import android.view.View;
import android.view.ViewGroup;

final class GridItemClickListener implements View.OnClickListener {
	final SectionedImageGridView grid;

	GridItemClickListener(SectionedImageGridView sectionedImageGridView) {
		grid = sectionedImageGridView;
	}

	@Override
	public final void onClick(View v) {
		if (grid.imageClickListener != null) {
			final Labeled labeled = (Labeled) v.getTag();
			// Hidden padding cells carry a null tag, so clicks on them report nothing.
			if (labeled != null) {
				final ViewGroup parent = (ViewGroup) v;
				grid.imageClickListener.onItemViewClicked(labeled,
						parent.getChildAt(0));
			}
		}
	}
}
