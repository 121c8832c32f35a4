/*
 * Bridges IabHelper setup to BillingController. It records availability, and only a successful
 * setup starts the inventory query, which later calls back onPurchaseResult.
 */
package com.ixneren.common.android.billing.iab;

/**
 * Billing counts as available once setup succeeded; owned items are then restored by an
 * inventory query.
 */
final class ControllerSetupListener implements SetupFinishedListener {
	final BillingController controller;

	ControllerSetupListener(BillingController controller) {
		this.controller = controller;
	}

	@Override public final void onSetupFinished(IabResult result) {
		controller.billingAvailable = result.isSuccess();
		if (controller.billingAvailable) {
			controller.iabHelper.queryInventoryAsync(controller);
		}
	}
}
