/*
 * When the dialog is cancelled, sets RESULT_CANCELED for whatever started the offer wall for a
 * result, then finishes the activity.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.content.DialogInterface;

final class OfferWallCancelListener implements DialogInterface.OnCancelListener {
	final OfferWallActivity activity;

	OfferWallCancelListener(OfferWallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();
	}
	
}
