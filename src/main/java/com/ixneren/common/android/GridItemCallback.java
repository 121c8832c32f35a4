package com.ixneren.common.android;

import android.view.View;

/**
 * Callbacks for grid items in {@link SectionedImageGridView}.
 */
public interface GridItemCallback {

	/**
	 * Called when a grid view with application-specific content was clicked.
	 * 
	 * @param labeled
	 *            the selected item in the grid
	 * @param view
	 *            the view that was clicked
	 */
	void onItemViewClicked(Labeled labeled, View view);

	/**
	 * Called when an item in the grid is selected.
	 * 
	 * @param labeled the selected item.
	 */
	void onItemSelected(Labeled labeled);
}
