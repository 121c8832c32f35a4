/*
 * When a tip dialog is dismissed, clears the activity's tipDialog, adds this tip's letter to the
 * app settings and saves them straight away.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class TipDismissListener implements DialogInterface.OnDismissListener {
	final char tipLetter;
	final DrawActivity activity;
	
	TipDismissListener(DrawActivity activity, char tipLetter) {
		this.activity = activity;
		this.tipLetter = tipLetter;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.tipDialog = null;
		activity.appSettings.addChar(tipLetter);
		activity.appSettings.save();
	}
}
