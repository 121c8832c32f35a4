package com.ixneren.ads.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.facezchanger.lib.AppPrefs;
import com.ixneren.facezchanger.lib.MainActivity;
import com.ixneren.facezchanger.lib.ViewIds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	final Application app = RuntimeEnvironment.getApplication();

	void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Before
	public void freshPrefs() {
		ReflectionHelpers.setStaticField(AppPrefs.class, "instance", null);
		AdManager.setEnabled(true);
	}

	@Test
	public void bannerFillsTheSlotAndGoesWhenSettingsRemovedAds() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup marker = (ViewGroup) a.findViewById(ResourceIds.banner_marker);
		assertTrue(marker.getChildAt(0) instanceof AdView);

		AdManager.setEnabled(false); // the remove-ads purchase in SettingsActivity
		shadowOf(a).clickMenuItem(ViewIds.menu_settings);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ear", true));
		assertEquals(0, marker.getChildCount());
		assertEquals(View.GONE, a.findViewById(ResourceIds.banner_marker_wrapper).getVisibility());
	}

	/** One launch as MainActivity counts it; true when it brought up the rate prompt. */
	static boolean launch(MainActivity a) {
		ReflectionHelpers.callInstanceMethod(a, "maybeShowRateDialog");
		Intent next = shadowOf(a).getNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(RateAppDialogActivity.class.getName());
	}

	static void prompt(int button) {
		Robolectric.buildActivity(RateAppDialogActivity.class).setup().get().findViewById(button).performClick();
	}

	@Test
	public void ratePromptOnFourthLaunchThenAfterThreeLaunchesAndADayUntilRated() {
		install("com.google.android.gms");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
		long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L;
		assertEquals(Arrays.asList(false, false, false, true), Arrays.asList(launch(a), launch(a), launch(a), launch(a)));

		prompt(ResourceIds.laterButton);
		prefs.edit().putLong("rate_time_last_prompt", twoDaysAgo).commit();
		assertEquals(Arrays.asList(false, false, true), Arrays.asList(launch(a), launch(a), launch(a)));

		prompt(ResourceIds.laterButton);
		assertEquals(Arrays.asList(false, false, false), Arrays.asList(launch(a), launch(a), launch(a)));

		RateAppDialogActivity d = Robolectric.buildActivity(RateAppDialogActivity.class).setup().get();
		d.findViewById(ResourceIds.rateButton).performClick();
		assertEquals(DeviceInfo.getAppStoreUrl(a), shadowOf(d).getNextStartedActivity().getDataString());
		prefs.edit().putLong("rate_time_last_prompt", twoDaysAgo).commit();
		assertEquals(Arrays.asList(false, false, false, false), Arrays.asList(launch(a), launch(a), launch(a), launch(a)));
		assertEquals(0L, prefs.getLong("rate_launch_count_since_last_prompt", -1));
	}

	@Test
	public void interstitialLoadsAgainOnceClosedAndGoesWithItsScreen() {
		install("com.google.android.gms");
		ReflectionHelpers.setStaticField(InterstitialManager.class, "instance", null);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		InterstitialManager manager = InterstitialManager.getInstance();
		Map<Activity, InterstitialAd> ads = ReflectionHelpers.getField(manager, "interstitials");
		AdListener listener = ReflectionHelpers.getField(ads.get(home.get()), "listener");
		long delay = manager.retryDelay; // each failed load that schedules a retry doubles it
		manager.retryScheduled.set(false);
		listener.onAdClosed();
		ShadowLooper.idleMainLooper();
		assertEquals(delay * 2, manager.retryDelay);
		home.pause().stop().destroy();
		assertTrue(ads.isEmpty());
	}

	static List<String> ids(AvailableAds ads) {
		List<String> ids = new ArrayList<String>();
		for (Offer o : ads.getOffers()) {
			ids.add(o.getId());
		}
		return ids;
	}

	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
			Thread.sleep(25);
		}
		assertTrue(done.call());
	}

	@Test
	public void offersAreDownloadedFilteredCachedAndListedOnTheWall() throws Exception {
		File root = tmp.getRoot();
		new File(root, "ads.example/v5/img").mkdirs();
		Files.write(new File(root, "ads.example/v5/img/plain.png").toPath(), new byte[] { 1, 2, 3 });
		Files.write(new File(root, "ads.example/v5/offers.json").toPath(), ("{\"offers\":["
				+ "{\"id\":\"com.other.plain\",\"title\":\"Plain\",\"free\":true,\"imageUrl\":\"http://ads.example/v5/img/plain.png\"},"
				+ "{\"id\":\".anchored\",\"title\":\"Anchored\",\"anchorApps\":[\"com.anchor.missing\",\"com.anchor.there\"],\"minAndroidVersion\":14},"
				+ "{\"id\":\"com.other.noanchor\",\"anchorApps\":[\"com.anchor.missing\"]},"
				+ "{\"id\":\"com.other.newer\",\"minAndroidVersion\":99},"
				+ "{\"id\":\"com.anchor.there\"}]}").getBytes("UTF-8"));
		ReplacementServer.start(root);
		install("com.anchor.there");

		AdsManager.instance = null;
		final AdsManager manager = AdsManager.getInstance(app);
		await(() -> !manager.availableAds.getOffers().isEmpty());
		assertEquals(Arrays.asList("com.other.plain", ".anchored"), ids(manager.availableAds));
		assertTrue(new File(manager.availableAds.getOffers().get(0).getImageUrl()).isFile());

		AdsManager.instance = null; // next start: the offers come from the cache
		final AdsManager restarted = AdsManager.getInstance(app);
		await(() -> !restarted.availableAds.getOffers().isEmpty());
		Activity wall = Robolectric.buildActivity(OfferWallActivity.class).setup().get();
		ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("Anchored", ((TextView) adapter.getView(1, null, list).findViewById(ResourceIds.appTitle)).getText().toString());
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.ixneren.anchored&referrer=utm_source%3DExampleAds_v5%26utm_medium%3Dcom.ixneren.facezchanger"
				+ "%26utm_campaign%3DOfferWall%26utm_content%3D1", shadowOf(wall).getNextStartedActivity().getDataString());
	}
}
