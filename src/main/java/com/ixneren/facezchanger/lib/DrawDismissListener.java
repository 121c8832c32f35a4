package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class DrawDismissListener implements DialogInterface.OnDismissListener {
	final DrawActivity activity;
	
	DrawDismissListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Every tool dialog dismissal is forwarded, however the dialog was closed.
		activity.onToolDialogDismissed();
	}
}
