/*
 * Starts the remove-ads purchase, unless the billing helper reports an async operation in
 * progress; in that case it shows an alert asking the user to wait.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlertDialog;
import android.view.View;

import com.ixneren.common.android.billing.iab.BillingController;

final class RemoveAdsClickListener implements View.OnClickListener {

	final SettingsActivity activity;
	
	RemoveAdsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// a billing operation is still running
		boolean inventoryLoading = false;
		// A missing helper or inner iabHelper counts as not busy, so the purchase flow is
		// launched.
		if (activity.helper != null) {
			BillingController billingController = activity.helper;
			if (billingController.iabHelper != null) {
				inventoryLoading = billingController.iabHelper.asyncInProgress;
			}
		}
		if (inventoryLoading) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);

			alertBuilder.setMessage(StringIds.wait_for_iap);
			alertBuilder.setPositiveButton(android.R.string.ok, null);
			
			alertBuilder.create().show();	
		} else {
			activity.launchPurchaseFlow("com.ixneren.facezchanger.remove_ads");
		}
	}
	
}
