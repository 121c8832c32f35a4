/*
 * Adapts the billing controller's two callbacks to a purchase activity, passing each purchase
 * result and finished purchase unchanged to that activity's abstract handlers.
 */
package com.ixneren.common.android.billing.iab;

final class ActivityCallbacks extends BillingController {
	final PurchaseActivity activity;

	ActivityCallbacks(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override public final void onPurchaseResult(IabResult result, Inventory iabInventory) {
		activity.onPurchaseResult(result, iabInventory);
	}

	@Override public final void onPurchaseFinished(Purchase purchase) {
		activity.onPurchaseFinished(purchase);
	}
}
