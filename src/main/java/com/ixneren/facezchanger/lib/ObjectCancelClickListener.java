package com.ixneren.facezchanger.lib;

import android.view.View;

final class ObjectCancelClickListener implements View.OnClickListener {
	final DrawActivity activity;
	
	ObjectCancelClickListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Delegates cancelling the object placement to the activity; the clicked view is ignored.
		activity.cancelObjectPlacement();
	}
}
