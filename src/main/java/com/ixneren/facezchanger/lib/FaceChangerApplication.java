/*
 * Runs once at process start to read the target store and product from manifest meta-data and wire
 * up shared services before any screen opens. Both values are parsed into enums and kept in static
 * fields, which getMarket, getProduct and ensureInitialized read later; a missing or unknown value
 * logs the error and exits the process. The product then picks the remote prefs address passed to
 * AnalyticsWrapper, whose outputs feed analytics, platform support and remote prefs, followed by
 * crash reporting, the first-installed version, ads and the alarm.
 */
package com.ixneren.facezchanger.lib;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ixneren.ads.lib.AdManager;
import com.ixneren.ads.lib.GoogleAds;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.AnalyticsWrapper;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.PlatformSupport;
import com.ixneren.common.android.PlatformSupportProvider;
import com.ixneren.common.android.RemoteLogger;
import com.ixneren.common.android.RemotePrefsBase;
import com.ixneren.common.android.ConstantRemotePrefs;
import com.ixneren.common.android.RemotePrefsHolder;
import com.ixneren.common.android.RemotePrefsRefreshThread;
import com.ixneren.common.android.ServiceHolder;
import com.ixneren.common.android.CrashReporter;
import com.ixneren.common.ObjectUtils;

/**
 * Main Application class. Do early initializations here.
 */
public class FaceChangerApplication extends Application {
  private static final String TAG = FaceChangerApplication.class.getSimpleName();

  /**
   * Set at the start of onCreate; null until then.
   */
  private static FaceChangerApplication instance;
  private static Store market;
  private static ChangerMode product;

  /**
   * Stays true until onCreate asks DeviceInfo whether this is the main process.
   */
  private static boolean mainProcess = true;

  @Override
  public void onCreate() {
    new StringBuilder("FaceChanger application started: ").append(DeviceInfo.getAppInfo(this));
    instance = this;

    try {
      String targetMarket = readMetaData("targetMarket");
      // Store.valueOf throws for a null or unrecognized name; the catch then ends the process.
      market = Store.valueOf(targetMarket);
    } catch (Throwable e) {
      logAndExit("Failed to load market meta-data: ", e);
    }

    try {
      String productName = readMetaData("product");
      product = ChangerMode.valueOf(productName);
    } catch (Throwable e) {
      logAndExit("Failed to load product meta-data: ", e);
    }

    String configUrl;
    // Any product other than these two stops start-up with an exception.
    switch (product){
      case FACE_CHANGER:
        configUrl = "http://prefs.example/remoteprefs/face-changer";
        break;
      case CHANGE_MY_FACE:
        configUrl = "http://prefs.example/remoteprefs/change-my-face";
        break;
      default:
        throw new RuntimeException("Bad config.bad.");
    }

    AnalyticsWrapper analyticsWrapper = new AnalyticsWrapper("0", configUrl);
    Log2.analytics = analyticsWrapper.analytics;
    // When the wrapper supplies no gate, a default PlatformSupport is installed instead.
    PlatformSupportProvider.setInstance(analyticsWrapper.gate == null ? new PlatformSupport() : analyticsWrapper.gate);
    RemoteLogger.start(getApplicationContext(), "https://app-server.example//rlog");

    // The crash reporter is installed at most once, tracked through ServiceHolder.crashReporter, and
    // only when platform support is available.
    if (PlatformSupportProvider.getInstance().isAvailable() && ServiceHolder.crashReporter == null){
      CrashReporter crashReporter = new CrashReporter(this, "https://app.app-server.example//crash");
      Thread.setDefaultUncaughtExceptionHandler(crashReporter);
      ServiceHolder.crashReporter = crashReporter;
    }

    // An empty label leaves RemotePrefsHolder.prefs unset and starts no refresh thread.
    final String configString = analyticsWrapper.label;
    if (!ObjectUtils.isEmpty(configString)){
      RemotePrefsBase remotePrefs = new ConstantRemotePrefs((configString));
      RemotePrefsHolder.prefs = remotePrefs;
      remotePrefs.preferences = PreferenceManager.getDefaultSharedPreferences(this);
      new RemotePrefsRefreshThread(remotePrefs, "RemotePrefsRefresh").start();
    }

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // -1 marks a missing value, so the current version code is stored on first launch only; for
    // example, installing at version code 12 and upgrading to 15 keeps 12.
    if (PreferenceManager.getDefaultSharedPreferences(this).getInt("firstInstalledVersion", -1) == -1){
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("firstInstalledVersion", DeviceInfo.getVersionCode(this));
      editor.commit();
    }


    // Google ads are initialized only for the GOOGLE store.
    if (market == Store.GOOGLE){
      GoogleAds.init(this);
    }

    AdManager.init("0");
    // Ads stay enabled only while hraEnabled is false; SettingsActivity.removeAds sets it after a
    // purchase.
    AdManager.setEnabled(!AppPrefs.getInstance(this).hraEnabled);

    // Every product except CHANGE_MY_FACE schedules the alarm.
    if (product != ChangerMode.CHANGE_MY_FACE){
      OnPhoneInitializedReceiver.scheduleAlarm(this);
    }

    mainProcess = DeviceInfo.isMainProcess(this);

    super.onCreate();
  }

  public static Store getMarket() {
    return market;
  }

  public static ChangerMode getProduct() {
    return product;
  }

  /**
   * Reads a string from this package's manifest meta-data; a missing key yields null, which the
   * enum parse in onCreate then rejects.
   */
  private String readMetaData(String key) throws PackageManager.NameNotFoundException {
    ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
    Bundle bundle = appInfo.metaData;
    return bundle.getString(key);
  }

  /**
   * Logs locally and remotely, then calls System.exit(0), so onCreate does not continue past a
   * failed meta-data read.
   */
  private static void logAndExit(String message, Throwable e) {
    Logger.error("FaceChanger", message + e.getMessage());
    RemoteLogger.log(message, e);
    System.exit(0);
  }

  public static boolean isMainProcess() {
    return mainProcess;
  }

  /** Market and product come from onCreate; reading them before it ran is a start-up fault. */
  public static void ensureInitialized() {
    if (market == null || product == null) {
      throw new IllegalStateException("FaceChangerApplication not initialized");
    }
  }

  public boolean hasCamera() {
    return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
  }

  public static FaceChangerApplication getInstance() {
    return instance;
  }
}
