/*
 * Checks that ad removal and bundle purchases go through the in-app billing service and that
 * unsigned or failed answers unlock nothing. installStore registers a billing service in the
 * package manager and binds it. settings and editor open the two screens that query the inventory
 * and wait for that query to end. Prefs are reset before each test so that results stored by one
 * test cannot leak into the next.
 */
package com.ixneren.facezchanger.lib;

import static com.ixneren.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.ixneren.ads.lib.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	static final String REMOVE_ADS = "com.ixneren.facezchanger.remove_ads";

	@Before
	public void freshPrefs() {
		// The prefs singleton keeps values in memory, so clearing it makes the next getInstance
		// read fresh prefs.
		ReflectionHelpers.setStaticField(AppPrefs.class, "instance", null);
		AdManager.setEnabled(true);
	}

	/** Puts the stand-in Play billing service on the device; it owns nothing unless the test says so. */
	static InAppBillingService installStore() {
		Application app = RuntimeEnvironment.getApplication();
		// Binding needs two things: a resolve entry for the bind intent on the store's package,
		// and a service object mapped to that component name.
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = "InAppBillingService";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
		InAppBillingService store = new InAppBillingService(app);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppBillingService"), store);
		return store;
	}

	/** Starts settings and waits for the inventory query. */
	static SettingsActivity settings() throws InterruptedException {
		SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Reading the views before the inventory query ends could show the state from before any
		// restore.
		await(() -> !a.helper.iabHelper.asyncInProgress);
		return a;
	}

	/** Starts the editor and waits for the inventory query. */
	static DrawActivity editor() throws InterruptedException {
		// The editor needs a path extra to open; this one points to /none.jpg.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class).putExtra("path", "/none.jpg");
		DrawActivity d = Robolectric.buildActivity(DrawActivity.class, open).setup().get();
		await(() -> !d.helper.iabHelper.asyncInProgress);
		return d;
	}

	/**
	 * A successful purchase reply with response code 0 and purchase data, but no signature extra.
	 */
	static Intent bought(String sku) {
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\"}");
	}

	/**
	 * Ads count as kept when the remove-ads row is still shown, hraEnabled is false, and an ad
	 * view can still be added.
	 */
	static void assertAdsKept(SettingsActivity a) {
		assertEquals(View.VISIBLE, a.findViewById(ViewIds.remove_ads_layout).getVisibility());
		assertFalse(AppPrefs.getInstance(a).hraEnabled);
		assertNotNull(AdManager.addAdView(a));
	}

	@Test
	public void unpaidByDefault() throws Exception {
		// No store is installed, so clicking only shows an alert and never starts a purchase flow.
		SettingsActivity noStore = settings();
		noStore.findViewById(ViewIds.remove_ads_layout).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(noStore).getLastIntentSenderRequest());
		assertAdsKept(noStore);
	}

	@Test
	public void unsignedOwnedItemsAreNotRestored() throws Exception {
		InAppBillingService store = installStore();
		// The service reports both items as owned, but neither carries a signature, so nothing is
		// restored in settings or in the editor.
		store.setOwned(REMOVE_ADS);
		store.setOwned("com.ixneren.facezchanger.bundle1");
		assertAdsKept(settings());
		assertEquals("", AppPrefs.getInstance(editor()).installId);
	}

	@Test
	public void cancelledFailedOrUnsignedFlowChangesNothing() throws Exception {
		installStore();
		SettingsActivity a = settings();
		ShadowActivity shadow = shadowOf(a);
		// Three answers, each delivered with the result code at the same index in results.
		Intent[] answers = {
				new Intent().putExtra("RESPONSE_CODE", 1),
				new Intent().putExtra("RESPONSE_CODE", 6),
				bought(REMOVE_ADS)};
		int[] results = {Activity.RESULT_CANCELED, Activity.RESULT_OK, Activity.RESULT_OK};
		ShadowActivity.IntentSenderRequest last = null;
		for (int i = 0; i < 3; i++) {
			a.findViewById(ViewIds.remove_ads_layout).performClick();
			// The old value of last is read before the assignment, so this checks that every click
			// starts a new purchase request.
			assertNotSame(last, last = shadow.getLastIntentSenderRequest());
			assertEquals(1007, last.requestCode);
			shadow.callOnActivityResult(1007, results[i], answers[i]);
			assertAdsKept(a);
			assertFalse(a.isFinishing());
		}
	}

	@Test
	public void bundleFromTheBuyScreenStaysLockedWhenThePurchaseIsUnsigned() throws Exception {
		installStore();
		DrawActivity d = editor();
		AppPrefs prefs = AppPrefs.getInstance(d);

		// Request 101 is the buy screen's result; the "bc" extra makes the editor start a bundle
		// purchase under request code 1007.
		d.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("bc", true));
		assertEquals(1007, shadowOf(d).getLastIntentSenderRequest().requestCode);
		d.onActivityResult(1007, Activity.RESULT_OK, bought("com.ixneren.facezchanger.bundle1"));
		// Idling runs any work the result posted to the main thread before the state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", prefs.installId);
		assertFalse(prefs.ext1Flag);
		assertNull(d.progressDialog);
	}
}
