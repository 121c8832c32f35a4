package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class BrushDialogDismissListener implements DialogInterface.OnDismissListener {
	final DrawActivity activity;
	
	BrushDialogDismissListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (activity.brushDialog != null) {
			int selectedBrush = activity.brushDialog.selected;
			// setBrushType runs only when the brush changed. The dialog is dropped on every
			// dismissal of an existing dialog.
			if (selectedBrush != activity.brushIndex) {
				activity.setBrushType(selectedBrush);
			}
			activity.brushDialog = null;
		}
	}
}
