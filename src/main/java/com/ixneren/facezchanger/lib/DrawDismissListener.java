package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class DrawDismissListener implements DialogInterface.OnDismissListener {
	final DrawActivity activity;
	
	DrawDismissListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// The colour dialog is dropped on every dismissal, however it was closed.
		activity.colorDialog = null;
	}
}
