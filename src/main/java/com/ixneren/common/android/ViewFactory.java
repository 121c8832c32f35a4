package com.ixneren.common.android;

import android.view.View;

/**
 * Provider of views for {@link SectionedImageGridView} objects
 */
public interface ViewFactory {

	/**
	 * @param convertView
	 *            View to reuse
	 * @return A view for the header row at the top of the grid
	 */
	View getGridHeaderView(View convertView);

	/**
	 * @param index
	 *            index of the section's first item
	 * 
	 * @param convertView
	 *            View to reuse
	 * 
	 * @return a view for a section header in the grid.
	 */
	View getSectionHeaderView(int index, View convertView);

	/**
	 * Called for every item in a row of the grid. Allows re-using views:
	 * {@link SectionedImageGridView} passes the current child of the item's
	 * container here, and not the container view. If that view needs to be
	 * replaced, the new view must be returned.
	 */
	View getRecycledItemView(int index, View convertView, View parent);
}
