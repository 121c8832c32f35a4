/*
 * Runs on the thread of the Handler that QueryInventoryRunnable posts to, carrying the query
 * result and the inventory that was filled on the worker thread.
 */
package com.ixneren.common.android.billing.iab;

/**
 * Ends the inventory query and hands its result to the controller, unless the helper was
 * disposed of meanwhile.
 */
final class InventoryResultRunnable implements Runnable {
	final IabHelper helper;
	final BillingController controller;
	final IabResult result;
	final Inventory inventory;

	InventoryResultRunnable(IabHelper helper, BillingController controller, IabResult result, Inventory inventory) {
		this.helper = helper;
		this.controller = controller;
		this.result = result;
		this.inventory = inventory;
	}

	@Override public final void run() {
		// The async flag is cleared even for a disposed helper, before the disposal check.
		helper.endAsyncOperation();
		if (!helper.disposed) {
			controller.onPurchaseResult(result, inventory);
		}
	}
}
