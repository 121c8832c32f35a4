// Stand-in for the Play store's in-app billing service (what "com.android.vending.billing.InAppBillingService.BIND"
// binds to). It answers unpaid: nothing owned, and its buy intent opens no store. Only a test's call to
// setOwned makes an item owned; the buy intent's result is whatever the test hands back (RESULT_CANCELED = not bought).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class InAppBillingService extends IInAppBillingService.Stub {
    private final Context context;
    private final ArrayList<String> purchases = new ArrayList<String>();

    public InAppBillingService(Context context) {
        this.context = context;
    }

    /** For tests only: the account owns sku from now on. */
    public void setOwned(String sku) {
        purchases.add("{\"productId\":\"" + sku + "\",\"purchaseState\":0}");
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        // Only the data list is sent and continuationToken is ignored; Play also returns
        // INAPP_PURCHASE_ITEM_LIST and INAPP_DATA_SIGNATURE_LIST.
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchases));
        return b;
    }
}
