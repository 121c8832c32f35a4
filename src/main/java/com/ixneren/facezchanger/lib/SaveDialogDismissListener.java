/*
 * When the saved tip dialog closes, calls onSaveConfirmed only if OK was pressed, and always
 * clears the activity's tipDialog reference.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class SaveDialogDismissListener implements DialogInterface.OnDismissListener {

	final DrawSaveToGalleryTask parent;
	
	SaveDialogDismissListener(DrawSaveToGalleryTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (parent.activity.tipDialog != null && parent.activity.tipDialog.confirmed) {
			parent.activity.onSaveConfirmed();
		}
		parent.activity.tipDialog = null;
	}
}
