package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class BrushSelectDismissListener implements DialogInterface.OnDismissListener {
	final char brushIndex;
	final DrawActivity activity;
	
	BrushSelectDismissListener(DrawActivity activity, char brushIndex) {
		this.activity = activity;
		this.brushIndex = brushIndex;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.tipDialog = null;
		// The tip is marked shown and saved however the dialog was closed.
		activity.appSettings.addChar(brushIndex);
		activity.appSettings.save();
	}
}
