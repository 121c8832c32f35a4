/*
 * The download button has the same effect as a click on the content: launchMarket with the
 * activity, then finish, so the promo closes after the store launch.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class CollageMakerPromoDownloadClickListener implements View.OnClickListener {

	final CollageMakerPromoActivity activity;
	
	CollageMakerPromoDownloadClickListener(CollageMakerPromoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		CollageMakerPromoActivity.launchMarket(activity);
		activity.finish();
	}
}
