/*
 * Clicking the promo content calls the static launchMarket with the activity and then finishes the
 * promo activity, in that order.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class CollageMakerPromoContentClickListener implements View.OnClickListener {

	final CollageMakerPromoActivity activity;
	
	CollageMakerPromoContentClickListener(CollageMakerPromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CollageMakerPromoActivity.launchMarket(activity);
		activity.finish();
	}
}
