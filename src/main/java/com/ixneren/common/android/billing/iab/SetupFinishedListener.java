/*
 * BillingServiceConnection calls this with the outcome of the billing support check.
 */
package com.ixneren.common.android.billing.iab;

interface SetupFinishedListener {
	void onSetupFinished(IabResult result);
}
