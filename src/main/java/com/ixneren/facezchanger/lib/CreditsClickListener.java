/*
 * A click handler on the settings screen that calls the static SettingsActivity.showCreditsDialog
 * with the activity it stores.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class CreditsClickListener implements View.OnClickListener {

	final SettingsActivity activity;
	
	CreditsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Delegates to the activity; the clicked view is ignored.
	 */
	@Override
	public final void onClick(View v) {
		SettingsActivity.showCreditsDialog(activity);
	}

}
