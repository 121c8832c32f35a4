package com.ixneren.common.android;

import android.view.View;

/**
 * Provider of views for {@link SectionedImageGridView} objects
 */
public interface ViewFactory {

	/**
	 * @param convertView
	 *            View to reuse
	 * @return A view for a section header in the grid
	 */
	View getHeaderView(View convertView);

	/**
	 * @param index
	 *            section item index
	 * 
	 * @param convertView
	 *            View to reuse
	 * 
	 * @return a view for a grid section item.
	 */
	View getItemView(int index, View convertView);

	/**
	 * Called for every item in a row of the grid. Allows re-using views:
	 * {@link SectionedImageGridView} passes the current child of the item's
	 * container here, and not the container view. If that view needs to be
	 * replaced, the new view must be returned.
	 */
	View getRecycledItemView(int index, View convertView, View parent);
}
