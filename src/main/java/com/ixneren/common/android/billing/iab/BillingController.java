package com.ixneren.common.android.billing.iab;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Billing state of one purchase screen. The subclass gets restored purchases (onPurchaseResult)
 * and completed purchases (onPurchaseFinished).
 */
public abstract class BillingController {
	Activity activity;
	boolean initialized;
	public IabHelper iabHelper;
	boolean billingAvailable;
	Dialog purchaseDialog;

	/** Closes the purchase dialog; only a successful purchase is reported. */
	final PurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener() {
		@Override public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (purchaseDialog != null) {
				purchaseDialog.dismiss();
				purchaseDialog = null;
			}
			if (result.isSuccess()) {
				onPurchaseFinished(purchase);
			}
		}
	};

	public abstract void onPurchaseResult(IabResult result, Inventory inventory);

	public abstract void onPurchaseFinished(Purchase purchase);

	final void showPurchaseDialog() {
		purchaseDialog = ProgressDialog.show(activity, null, null, true, true);
	}
}
