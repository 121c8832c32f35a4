/*
 * Records a BuyClicked analytics event, then finishes the buy screen with RESULT_OK and a boolean
 * extra "bc" set to true for the caller to read.
 */
package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixneren.common.android.Log2;

final class BuyOkClickListener implements View.OnClickListener {
	final BuyActivity activity;
	
	BuyOkClickListener(BuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Log2.analytics.trackEvent("BuyClicked");
		
		final Intent result = new Intent();
		result.putExtra("bc", true);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
