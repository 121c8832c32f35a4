/*
 * Checks what happens when the app process starts: which Application subclass and market the
 * manifest chooses, how the first installed version is recorded, when analytics are turned off,
 * and what the launcher splash does. Each test calls app.onCreate again after changing state, so
 * the start-up code has to be safe to run more than once.
 */
package com.ixneren.facezchanger.lib;

import static com.ixneren.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.ixneren.common.android.Log2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startsFromManifestAndWritesFirstInstalledVersionOnce() {
		assertTrue(app instanceof com.ixneren.facezchanger.google.Application);
		assertEquals(Store.GOOGLE, FaceChangerApplication.getMarket());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		assertEquals(1, prefs.getInt("firstInstalledVersion", -1));
		prefs.edit().putInt("firstInstalledVersion", 0).commit();
		app.onCreate();
		assertEquals(0, prefs.getInt("firstInstalledVersion", -1));
	}

	@Test
	public void analyticsTrackOnlyWhenAllowed() {
		// In the normal test build, tracking starts enabled and a tracker exists.
		assertTrue(Log2.analytics.trackingEnabled);
		assertNotNull(Log2.analytics.tracker.appTracker);
		// The debuggable flag is set on the shared ApplicationInfo and cleared again in finally,
		// so the change lasts only for this one onCreate call.
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		try {
			app.onCreate();
			assertFalse(Log2.analytics.trackingEnabled);
		} finally {
			app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
		}
	}

	@Test
	public void launcherSplashDeletesOldZipFilesThenOpensHome() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// A zip file in the external files folder, which the splash is expected to delete.
		File zip = new File(app.getExternalFilesDir(null), "pack3.zip");
		assertTrue(zip.createNewFile());
		// Storage must report as mounted before the splash starts; otherwise it has no external
		// folder to clean.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The splash finishes only after its background work, so waiting for it also waits for the
		// delete.
		await(splash::isFinishing);
		assertFalse(zip.exists());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
