/*
 * Base activity for in-app purchases. A subclass calls setUp during creation; it wires the
 * controller to this activity, reopens a purchase dialog saved as open, and binds the billing
 * service with a setup listener. launchPurchaseFlow either warns that billing is unavailable or
 * requests a buy intent for an "inapp" SKU and starts it with request code 1007, reporting
 * failures straight to the controller's purchase-finished listener. The purchase result returns
 * through onActivityResult to the helper. onDestroy unbinds and drops the helper, and
 * onSaveInstanceState records whether the purchase dialog is open so setUp can reopen it.
 */
package com.ixneren.common.android.billing.iab;

import android.support.v7.app.ActionBarActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.Log2;

import java.util.List;

public abstract class PurchaseActivity extends ActionBarActivity {

	/**
	 * Its callbacks forward to this activity's abstract handlers; the lifecycle overrides still
	 * check it for null before use.
	 */
	public BillingController helper = new ActivityCallbacks(this);
	
	public abstract void onPurchaseFinished(Purchase purchase);
	public abstract void onPurchaseResult(IabResult result, Inventory iabInventory);

	/**
	 * Calls super.onCreate itself, so a subclass's onCreate should call this instead of
	 * super.onCreate, not as well as it.
	 */
	public final void setUp(Bundle savedInstanceState, String licenseKey) {
		super.onCreate(savedInstanceState);
		BillingController controller = this.helper;
		controller.activity = this;
		controller.initialized = true;
		// Reopens the purchase dialog when onSaveInstanceState recorded it as open before the
		// activity was recreated.
		if (savedInstanceState != null && savedInstanceState.getBoolean("purchaseDialogOpen")) {
			controller.showPurchaseDialog();
		}
		controller.iabHelper = new IabHelper(this, licenseKey);
		IabHelper iabHelper = controller.iabHelper;
		iabHelper.checkNotDisposed();
		iabHelper.debugLogging = false;
		IabHelper setupHelper = controller.iabHelper;
		SetupFinishedListener listener = new ControllerSetupListener(controller);
		setupHelper.checkNotDisposed();
		if (setupHelper.setupDone) {
			throw new IllegalStateException("IAB helper is already set up.");
		}
		setupHelper.logDebug();
		// The setup listener is handed to the connection; this method reports setup to it directly
		// only on the unavailable path below.
		setupHelper.serviceConnection = new BillingServiceConnection(setupHelper, listener);
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// Binds only when the Play Store package resolves the billing intent; otherwise the
		// listener is told at once, with response 3, that billing is unavailable.
		List<ResolveInfo> services = setupHelper.context.getPackageManager().queryIntentServices(intent, 0);
		if (services != null && !services.isEmpty()) {
			setupHelper.context.bindService(intent, setupHelper.serviceConnection, Context.BIND_AUTO_CREATE);
		} else {
			listener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
		}
	}
	
	public final void launchPurchaseFlow(String sku) {
		BillingController controller = this.helper;
		// Without billing, shows a non-cancelable warning whose OK button only dismisses it, and
		// starts no flow.
		if (!controller.billingAvailable) {
			AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
			builder.setTitle(BillingMessages.unavailableTitle).setIcon(android.R.drawable.stat_sys_warning)
					.setMessage(BillingMessages.unavailableMessage).setCancelable(false)
					.setPositiveButton(android.R.string.ok, null);
			builder.show();
		} else {
			controller.showPurchaseDialog();
			AbstractAnalytics analytics = Log2.analytics;
			analytics.trackEventWithParams("iap3", "purchaseRequest");
			IabHelper iabHelper = controller.iabHelper;
			Activity activity = controller.activity;
			PurchaseFinishedListener listener = controller.purchaseFinishedListener;
			iabHelper.checkNotDisposed();
			iabHelper.checkSetupDone("launchPurchaseFlow");
			// Marks an operation as in progress; each failure branch below ends it before
			// notifying the listener, while the success path leaves it open for the activity
			// result.
			iabHelper.startAsyncOperation("launchPurchaseFlow");
			if ("inapp".equals("subs") && !iabHelper.subscriptionsSupported) {
				IabResult result = new IabResult(-1009, "Subscriptions are not available.");
				iabHelper.endAsyncOperation();
				if (listener != null) {
					listener.onIabPurchaseFinished(result, null);
				}
			} else {
				try {
					new StringBuilder("Constructing buy intent for ").append(sku).append(", item type: ").append("inapp");
					iabHelper.logDebug();
					// Uses API version 3, item type "inapp" and an empty developer payload; a
					// response code of 0 in the returned bundle means the buy intent is present.
					Bundle buyIntentBundle = iabHelper.billingService.getBuyIntent(3, iabHelper.context.getPackageName(), sku, "inapp", "");
					int response = iabHelper.getResponseCodeFromBundle(buyIntentBundle);
					if (response != 0) {
						iabHelper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(response));
						iabHelper.endAsyncOperation();
						IabResult result = new IabResult(response, "Unable to buy item");
						if (listener != null) {
							listener.onIabPurchaseFinished(result, null);
						}
					} else {
						PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
						new StringBuilder("Launching buy intent for ").append(sku).append(". Request code: 1007");
						iabHelper.logDebug();
						// Request code, listener and item type are kept on the helper for when the
						// purchase screen's result comes back through onActivityResult.
						iabHelper.requestCode = 1007;
						iabHelper.purchaseListener = listener;
						iabHelper.purchasingItemType = "inapp";
						// The result of this screen arrives in onActivityResult with request code
						// 1007.
						activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1007, new Intent(),
								0, 0, 0);
					}
				} catch (IntentSender.SendIntentException e) {
					iabHelper.logError("SendIntentException while launching purchase flow for sku " + sku);
					e.printStackTrace();
					iabHelper.endAsyncOperation();
					IabResult result = new IabResult(-1004, "Failed to send intent.");
					if (listener != null) {
						listener.onIabPurchaseFinished(result, null);
					}
				} catch (RemoteException e) {
					iabHelper.logError("RemoteException while launching purchase flow for sku " + sku);
					e.printStackTrace();
					iabHelper.endAsyncOperation();
					IabResult result = new IabResult(-1001, "Remote exception while starting purchase flow");
					if (listener != null) {
						listener.onIabPurchaseFinished(result, null);
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (this.helper != null) {
			BillingController controller = this.helper;
			if (controller.iabHelper != null) {
				controller.iabHelper.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (this.helper != null) {
			BillingController controller = this.helper;
			if (controller.iabHelper != null) {
				// Dispose of the billing helper and unbind from the service.
				IabHelper iabHelper = controller.iabHelper;
				iabHelper.logDebug();
				iabHelper.setupDone = false;
				if (iabHelper.serviceConnection != null) {
					iabHelper.logDebug();
					// Unbinds only when a context and a bound billing service are both present.
					if (iabHelper.context != null && iabHelper.billingService != null) {
						iabHelper.context.unbindService(iabHelper.serviceConnection);
					}
				}
				iabHelper.disposed = true;
				iabHelper.context = null;
				iabHelper.serviceConnection = null;
				iabHelper.billingService = null;
				iabHelper.purchaseListener = null;
				// Dropping the helper makes a later onActivityResult or a repeated onDestroy skip
				// billing work.
				controller.iabHelper = null;
			}
		}
		super.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (helper != null) {
			// Stores true only while a purchase dialog exists; setUp reads this same key to reopen
			// it.
			outState.putBoolean("purchaseDialogOpen", helper.purchaseDialog != null);
		}
		super.onSaveInstanceState(outState);
	}
	 
}
