/*
 * Closes the collage maker promo screen when its button is tapped; the clicked view is not used.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class CollageMakerPromoFinishClickListener implements View.OnClickListener {

	final CollageMakerPromoActivity activity;
	
	CollageMakerPromoFinishClickListener(CollageMakerPromoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
