package com.ixneren.facezchanger.lib;

import android.view.View;

final class CollageMakerPromoCloseClickListener implements View.OnClickListener {

	final CollageMakerPromoActivity activity;
	
	CollageMakerPromoCloseClickListener(CollageMakerPromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CollageMakerPromoActivity.launchMarket(activity);
		activity.finish();
	}
}
