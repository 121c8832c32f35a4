/*
 * IabHelper.handleActivityResult calls this with the outcome and, only on success, the purchase.
 */
package com.ixneren.common.android.billing.iab;

interface PurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
