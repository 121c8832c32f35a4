package com.ixneren.facezchanger.lib;

import android.view.View;

final class ObjectOkClickListener implements View.OnClickListener {

	final DrawActivity activity;
	
	ObjectOkClickListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Delegates placing the object to the activity; the clicked view is ignored.
		activity.placeObject();
	}
}
