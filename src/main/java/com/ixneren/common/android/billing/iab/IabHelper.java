/*
 * Holds the billing state shared by the package's callbacks. BillingServiceConnection fills
 * billingService and setupDone, and both handleActivityResult and queryInventoryAsync check
 * disposal and setup first. Only one asynchronous operation may run at a time: startAsyncOperation
 * marks it, and endAsyncOperation clears it, called from handleActivityResult or from
 * InventoryResultRunnable after the worker thread posts back. Purchase data from the buy flow and
 * from the owned-items query is accepted only after verifyPurchase checks its signature against
 * the stored key.
 */
package com.ixneren.common.android.billing.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the Play store billing service (API 3, in-app items). PurchaseActivity sets it up,
 * launches the buy intent and disposes of it; this class ends the purchase flow and queries
 * the owned items.
 */
public final class IabHelper {
	boolean debugLogging = true;
	/**
	 * Set only by BillingServiceConnection, after a successful version 3 check.
	 */
	boolean setupDone;
	boolean disposed;
	boolean subscriptionsSupported;
	/**
	 * True between startAsyncOperation and endAsyncOperation; asyncOperation names the running
	 * operation for the error message.
	 */
	public boolean asyncInProgress;
	String asyncOperation = "";
	Context context;
	final String signatureBase64;
	ServiceConnection serviceConnection;
	/**
	 * Null until the service connects, and null again after it disconnects.
	 */
	IInAppBillingService billingService;
	/**
	 * Compared with the request code of each activity result; results carrying other codes are
	 * ignored.
	 */
	int requestCode;
	/**
	 * Read when the purchase result arrives, together with purchasingItemType, which becomes the
	 * item type of the Purchase built from it.
	 */
	PurchaseFinishedListener purchaseListener;
	String purchasingItemType;

	IabHelper(Context context, String base64PublicKey) {
		// The application context is kept, so the helper holds no reference to the context it was
		// given.
		this.context = context.getApplicationContext();
		this.signatureBase64 = base64PublicKey;
	}

	final void checkNotDisposed() {
		if (disposed) {
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
		}
	}

	final void checkSetupDone(String operation) {
		if (!setupDone) {
			logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	final void startAsyncOperation(String operation) {
		// Overlapping operations throw rather than queue; the caller must wait for the running one
		// to end.
		if (asyncInProgress) {
			throw new IllegalStateException("Can't start async operation (" + operation
					+ ") because another async operation(" + asyncOperation + ") is in progress.");
		}
		asyncOperation = operation;
		asyncInProgress = true;
	}

	final void endAsyncOperation() {
		asyncOperation = "";
		asyncInProgress = false;
	}

	/** The debug messages were built by the callers and are not passed on. */
	final void logDebug() {
	}

	final void logError(String msg) {
		Log.e("IabHelper", "In-app billing error: " + msg);
	}

	final int getResponseCodeFromBundle(Bundle b) {
		// A missing bundle or a missing key counts as 0 (OK).
		Object o = b == null ? null : b.get("RESPONSE_CODE");
		// Long values are narrowed to int; any other value is cast to Integer.
		if (o instanceof Long) {
			return (int) ((Long) o).longValue();
		}
		return o == null ? 0 : ((Integer) o).intValue();
	}

	static String getResponseDesc(int code) {
		// The index equals the response code: 0 maps to OK, 7 to Item Already Owned.
		String[] iab = "OK/User Canceled/Unknown/Billing Unavailable/Item unavailable/Developer Error/Error/Item Already Owned/Item not owned".split("/");
		String[] own = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
		// The helper's own codes map by their distance below -1000: -1003 gives index 3,
		// "-1003:Purchase signature verification failed". -1011 is beyond both tables and yields
		// "-1011:Unknown".
		if (code <= -1000 && -1000 - code < own.length) {
			return own[-1000 - code];
		}
		return code >= 0 && code < iab.length ? iab[code] : code + ":Unknown";
	}

	/**
	 * Whether the signature was made over the purchase data with the key's owner (Play's scheme:
	 * signatureBase64 is a Base64 X.509 RSA public key, the signature Base64 SHA1withRSA). A missing
	 * key or signature, or a key that does not decode, fails.
	 */
	final boolean verifyPurchase(String purchaseData, String signature) {
		if (TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
			return false;
		}
		try {
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT))));
			verifier.update(purchaseData.getBytes());
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Ends the purchase flow started with request code 1007. Only a result with RESULT_OK and
	 * response 0 that carries purchase data signed with the licence key completes it.
	 */
	final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes return before the disposal and setup checks, so every
		// activity result may be passed through here.
		if (requestCode != this.requestCode) {
			return;
		}
		checkNotDisposed();
		checkSetupDone("handleActivityResult");
		// The async flag is cleared before the result is examined, so every path, failures
		// included, frees the helper for a new operation.
		endAsyncOperation();
		IabResult result;
		Purchase purchase = null;
		// Without an intent there is no response code. The 0 used here never matters, because the
		// null check below is answered first.
		int response = data == null ? 0 : getResponseCodeFromBundle(data.getExtras());
		String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		String dataSignature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
		if (data == null) {
			result = new IabResult(-1002, "Null data in IAB result");
		} else if (resultCode == Activity.RESULT_OK && response == 0 && purchaseData != null
				&& !verifyPurchase(purchaseData, dataSignature)) {
			// Reached only for an otherwise successful answer that has purchase data but whose
			// signature fails; a missing signature also lands here.
			logError("Purchase signature verification FAILED.");
			result = new IabResult(-1003, "Signature verification failed.");
		} else if (resultCode == Activity.RESULT_OK && response == 0) {
			try {
				// A success answer without purchase data becomes -1008 instead of a success that
				// carries a null purchase.
				purchase = purchaseData == null ? null : new Purchase(purchasingItemType, purchaseData);
				result = purchase == null ? new IabResult(-1008, "IAB returned null purchaseData")
						: new IabResult(0, "Success");
			} catch (JSONException e) {
				logError("Failed to parse purchase data.");
				result = new IabResult(-1002, "Failed to parse purchase data.");
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// RESULT_OK with a nonzero response passes the service's own code on, for example 7
			// for an item already owned.
			result = new IabResult(response, "Problem purchashing item.");
		} else if (resultCode == Activity.RESULT_CANCELED) {
			result = new IabResult(-1005, "User canceled.");
		} else {
			// Result codes other than RESULT_OK and RESULT_CANCELED are logged with the described
			// response and reported as -1006.
			logError("Purchase failed. Result code: " + resultCode + ". Response: " + getResponseDesc(response));
			result = new IabResult(-1006, "Unknown purchase response.");
		}
		// The listener gets a purchase only with result 0; every other result comes with null.
		if (purchaseListener != null) {
			purchaseListener.onIabPurchaseFinished(result, purchase);
		}
	}

	/**
	 * Reads the owned in-app items on a worker thread and hands them to the controller on the
	 * calling (main) thread. While it runs, asyncInProgress is set.
	 */
	final void queryInventoryAsync(BillingController controller) {
		// The checks and the async mark run on the calling thread before the worker starts, so a
		// concurrent second call throws here.
		checkNotDisposed();
		checkSetupDone("queryInventory");
		startAsyncOperation("refresh inventory");
		// The no-argument Handler binds to the calling thread, which must have a Looper. The
		// service and package name are captured now, so the worker keeps using them even if the
		// service disconnects later.
		new Thread(new QueryInventoryRunnable(this, controller, new Handler(), billingService, context.getPackageName())).start();
	}

	final IabResult queryPurchases(IInAppBillingService service, String packageName, Inventory inventory) {
		// Pages are read until the service sends no continuation token; each page's token is
		// passed to the next call.
		String continueToken = null;
		try {
			do {
				Bundle owned = service.getPurchases(3, packageName, "inapp", continueToken);
				int response = getResponseCodeFromBundle(owned);
				// Any failure returns at once, and items added from earlier pages stay in the
				// inventory.
				if (response != 0) {
					return new IabResult(response, "Error refreshing inventory (querying owned items).");
				}
				ArrayList<String> purchaseDataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				if (purchaseDataList == null) {
					return new IabResult(-1002, "Bundle returned from getPurchases() doesn't contain required fields.");
				}
				ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				// Signatures are matched to data by index. A missing list, or a list shorter than
				// the data, gives null for the rest, which verifyPurchase rejects.
				for (int i = 0; i < purchaseDataList.size(); i++) {
					String purchaseData = purchaseDataList.get(i);
					// An item whose signature does not verify is left out.
					if (verifyPurchase(purchaseData, signatureList == null || i >= signatureList.size() ? null : signatureList.get(i))) {
						Purchase purchase = new Purchase("inapp", purchaseData);
						// Keyed by product id, so a later item with the same sku replaces an
						// earlier one.
						inventory.purchasesBySku.put(purchase.sku, purchase);
					}
				}
				continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
			} while (!TextUtils.isEmpty(continueToken));
		} catch (RemoteException e) {
			return new IabResult(-1001, "Remote exception while refreshing inventory.");
		} catch (JSONException e) {
			return new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
		}
		return new IabResult(0, "Inventory refresh successful.");
	}
}
