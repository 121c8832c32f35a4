/*
 * Clears DrawActivity's colorDialog reference when the colour dialog goes away, so a later check
 * of colorDialog finds no open dialog.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class ColorPickerDismissListener implements DialogInterface.OnDismissListener {
	final DrawActivity activity;
	
	ColorPickerDismissListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// The colour dialog is dropped on every dismissal, however it was closed.
		activity.colorDialog = null;
	}
}
