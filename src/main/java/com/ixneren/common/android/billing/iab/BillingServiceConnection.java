/*
 * Binds IabHelper to the billing service. On connect it stores the service interface in the helper
 * and asks whether version 3 in-app billing is supported for the app's package. It then reports
 * the outcome once to the SetupFinishedListener. setupDone is set only when that check answers 0,
 * which later checkSetupDone calls require; a disconnect clears billingService again.
 */
package com.ixneren.common.android.billing.iab;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Takes the bound billing service and checks that it supports API 3 in-app items.
 */
final class BillingServiceConnection implements ServiceConnection {
	final IabHelper helper;
	final SetupFinishedListener listener;

	BillingServiceConnection(IabHelper helper, SetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override public final void onServiceDisconnected(ComponentName name) {
		helper.billingService = null;
	}

	@Override public final void onServiceConnected(ComponentName name, IBinder service) {
		// A helper disposed of before the bind completes gets no service, and its listener is
		// never called.
		if (helper.disposed) {
			return;
		}
		helper.billingService = IInAppBillingService.Stub.asInterface(service);
		try {
			int response = helper.billingService.isBillingSupported(3, helper.context.getPackageName(), "inapp");
			// Any nonzero answer is passed on unchanged as the result code, and setupDone stays
			// false.
			if (response != 0) {
				listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
				return;
			}
		} catch (RemoteException e) {
			listener.onSetupFinished(new IabResult(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		helper.setupDone = true;
		listener.onSetupFinished(new IabResult(0, "Setup successful."));
	}
}
