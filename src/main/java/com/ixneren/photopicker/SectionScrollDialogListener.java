/*
 * Handles a choice in a list of section titles by scrolling the activity's grid to the first
 * section with that title. It jumps directly when the target is more than 24 positions from the
 * first visible one, and scrolls smoothly otherwise, aligned to the top on Honeycomb and later.
 * The dialog is dismissed whether or not a match is found.
 */
package com.ixneren.photopicker;

import android.content.DialogInterface;
import android.os.Build;

import com.ixneren.common.android.Section;
import com.ixneren.common.android.SectionedImageGridView;

import java.util.Iterator;

final class SectionScrollDialogListener implements
		DialogInterface.OnClickListener {
	final String[] items;
	final PhotoPickerActivity activity;
	
	SectionScrollDialogListener(PhotoPickerActivity activity,
			String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String destination = items[which];
		
		SectionedImageGridView gridView = activity.gridView;
		int scrollPosition = -1;
		Iterator<Section> iter = gridView.sectionList.iterator();
		while (iter.hasNext()) {
			Section section = iter.next();
			
			if (section.title != null && section.title.equals(destination)) {
				scrollPosition = section.position;
				break; // There might be more sections with the same name, we just pick the first.
			}
		}
		if (scrollPosition >= 0) {// If found
			// For example, first visible 10 and target 40 differ by 30, so the grid jumps instead
			// of animating over a long distance.
			if (Math.abs(gridView.getFirstVisiblePosition() - scrollPosition) > 24) {
				gridView.setSelection(scrollPosition);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					gridView.smoothScrollToPositionFromTop(scrollPosition, 0);
				} else {
					gridView.smoothScrollToPosition(scrollPosition);
				}
			}
		}
		dialog.dismiss();
	}
}
