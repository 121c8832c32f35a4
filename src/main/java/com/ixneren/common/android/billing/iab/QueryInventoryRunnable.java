/*
 * The worker-thread half of IabHelper.queryInventoryAsync. It builds a fresh Inventory and fills
 * it through queryPurchases, using the service and package name captured when the query started.
 * It never calls the controller directly.
 */
package com.ixneren.common.android.billing.iab;

import android.os.Handler;

import com.android.vending.billing.IInAppBillingService;

/**
 * Reads the owned items on a worker thread and posts the result to the handler's (main) thread.
 */
final class QueryInventoryRunnable implements Runnable {
	final IabHelper helper;
	final BillingController controller;
	final Handler handler;
	final IInAppBillingService service;
	final String packageName;

	QueryInventoryRunnable(IabHelper helper, BillingController controller, Handler handler,
			IInAppBillingService service, String packageName) {
		this.helper = helper;
		this.controller = controller;
		this.handler = handler;
		this.service = service;
		this.packageName = packageName;
	}

	@Override public final void run() {
		Inventory inventory = new Inventory();
		IabResult result = helper.queryPurchases(service, packageName, inventory);
		// Posting hands both the result and the inventory to the handler's thread, where
		// InventoryResultRunnable ends the async operation; nothing here reads the inventory after
		// the post.
		handler.post(new InventoryResultRunnable(helper, controller, result, inventory));
	}
}
