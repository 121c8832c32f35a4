package com.ixneren.facezchanger.lib;

import android.view.View;

final class ObjectMirrorClickListener implements View.OnClickListener {

	final DrawActivity activity;
	
	ObjectMirrorClickListener(DrawActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// Delegates mirroring the object to the activity; the view is ignored.
		activity.mirrorObject();
	}
	
}
