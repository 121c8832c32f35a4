/*
 * Per-screen billing state with a purchase listener made from this controller at construction.
 * showPurchaseDialog needs activity to be set first, and it keeps the new progress dialog in
 * purchaseDialog, replacing any earlier reference.
 */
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

	final PurchaseFinishedListener purchaseFinishedListener = new ControllerPurchaseListener(this);

	public abstract void onPurchaseResult(IabResult result, Inventory inventory);

	public abstract void onPurchaseFinished(Purchase purchase);

	final void showPurchaseDialog() {
		// Indeterminate and cancelable, with no title or message.
		purchaseDialog = ProgressDialog.show(activity, null, null, true, true);
	}
}
