/*
 * Receives the end of a purchase flow from IabHelper.handleActivityResult and cleans up the
 * BillingController's dialog before anything else.
 */
package com.ixneren.common.android.billing.iab;

/**
 * Closes the controller's purchase dialog; only a successful purchase is reported.
 */
final class ControllerPurchaseListener implements PurchaseFinishedListener {
	final BillingController controller;

	ControllerPurchaseListener(BillingController controller) {
		this.controller = controller;
	}

	@Override public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		// The dialog is cleared on failures and cancellations too, so a later purchase starts
		// without a stale dialog.
		if (controller.purchaseDialog != null) {
			controller.purchaseDialog.dismiss();
			controller.purchaseDialog = null;
		}
		if (result.isSuccess()) {
			controller.onPurchaseFinished(purchase);
		}
	}
}
