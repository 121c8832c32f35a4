/*
 * Closes the buy screen without calling setResult, so the caller receives Android's default
 * cancelled result.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class BuyCancelClickListener implements View.OnClickListener {
	final BuyActivity activity;
	
	BuyCancelClickListener(BuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
