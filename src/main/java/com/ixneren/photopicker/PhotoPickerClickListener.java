/*
 * Forwards every click to the activity's handleButtonClick, whichever view was clicked.
 */
package com.ixneren.photopicker;

import android.view.View;

final class PhotoPickerClickListener implements View.OnClickListener {
	final PhotoPickerActivity activity;
	
	PhotoPickerClickListener(PhotoPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handleButtonClick();
	}
}
