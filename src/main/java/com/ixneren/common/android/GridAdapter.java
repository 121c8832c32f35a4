/*
 * Feeds a SectionedImageGridView's gridItems list to the list view. Each entry's type picks a grid
 * header, a section header or a row of images. Header views come from the grid's viewAdapter. Row
 * views are horizontal LinearLayouts holding columnCount square FrameLayout cells, which share the
 * grid's click and focus listeners. Each visible cell is tagged with its Labeled item, so the
 * click listener can find the item from the view alone.
 */
package com.ixneren.common.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class GridAdapter extends BaseAdapter {
	final SectionedImageGridView grid;

	GridAdapter(SectionedImageGridView sectionedImageGridView) {
		grid = sectionedImageGridView;
	}

	@Override
	public final int getCount() {
		return grid.gridItems.size();
	}

	@Override
	public final Object getItem(int arg0) {
		// Items are not exposed by position; each cell carries its Labeled in its view tag
		// instead.
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final int getViewTypeCount() {
		// Three types match the codes 0 grid header, 1 section header and 2 row. The type is returned
		// directly, so it must stay in 0..2.
		return 3;
	}

	@Override
	public final int getItemViewType(int position) {
		// The list recycles views per type, so the convertView passed to getView matches the kind
		// of row at that position.
		return grid.gridItems.get(position).type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		switch (grid.gridItems.get(position).type) {
		case 0: { // grid header
			return grid.viewAdapter.getGridHeaderView(convertView);

		}
		case 1: { // section header
			// startIndex is the index of the section's first item, as the ViewFactory expects.
			final int startSectionItemIndex = grid.gridItems.get(position).startIndex;
			return grid.viewAdapter.getSectionHeaderView(startSectionItemIndex,
					convertView);
		}
		case 2: { // row of items
			final LinearLayout rowView;
			int i;

			// A new row gets one imageSize-square cell per column. A recycled row was built by
			// this same branch, which the cast and the getChildAt calls below rely on.
			if (convertView == null) {
				rowView = new LinearLayout(grid.getContext());
				rowView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, grid.imageSize));
				rowView.setOrientation(LinearLayout.HORIZONTAL);
				for (i = 0; i < grid.columnCount; i++) {
					final FrameLayout v = new FrameLayout(grid.getContext());
					rowView.addView(v,
							new LinearLayout.LayoutParams(grid.imageSize,
									grid.imageSize));

					v.setClickable(true);
					v.setFocusable(true);
					v.setFocusableInTouchMode(true);

					v.setOnClickListener(grid.clickListener);
					v.setOnFocusChangeListener(grid.focusListener);
				}
			} else {
				rowView = (LinearLayout) convertView;
			}

			final GridItem gridItem = grid.gridItems.get(position);
			
			final int startSectionItemIndex = gridItem.startIndex;

			for (i = 0; i < grid.columnCount; i++) {
				final FrameLayout v = (FrameLayout) rowView.getChildAt(i);
				// A row can be partly filled. For example, with columnCount 4 and count 3, cells 0
				// to 2 show items startIndex to startIndex+2, while cell 3 is set to GONE and its
				// tag cleared so a click on it reports nothing.
				if (i < gridItem.count) {
					final int sectionItemIndex = startSectionItemIndex + i;
					final Labeled labeled = grid.images
							.get(sectionItemIndex);
					v.setTag(labeled);
					v.setVisibility(View.VISIBLE);

					// The cell's current child is offered to the factory for reuse and is replaced
					// only when a different view comes back.
					final View currentView = v.getChildAt(0);
					final View newView = grid.viewAdapter.getRecycledItemView(
							sectionItemIndex, currentView, v);
					if (newView != currentView) {
						v.removeAllViews();
						v.addView(newView);
					}
				} else {
					v.setTag(null);
					v.setVisibility(View.GONE);
				}
			}
			return rowView;
		}
		}

		// Reached only for a type outside 0..2.
		return null;
	}
}
