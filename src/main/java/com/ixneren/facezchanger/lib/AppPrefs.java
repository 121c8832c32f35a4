/*
 * Lazily built single holder of app settings. The constructor reads each setting from the
 * Preferences store into a field, and package code then reads and changes those fields in memory.
 * Nothing reaches the store again until save() writes the fields back under the same short keys.
 * The tip string also serves as a set of one-character flags.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixneren.common.android.preferences.Preferences;
import com.ixneren.common.android.preferences.PreferencesFactory;

public final class AppPrefs {
    private static AppPrefs instance;
    private Context context;
    long cmfstTime;
    boolean ext1Flag;
    int installedExtensionPack;
    boolean hraEnabled;
    String installId;
    private int installedVersion;
    boolean notificationsEnabled;
    private String shownTips;
    long lastNotificationTime;

    private AppPrefs(Context appContext) {
        context = appContext;
        Preferences prefs = PreferencesFactory.get(appContext);
        shownTips = prefs.getString("ts", "");
        try {
            // The default is computed before getInt runs, so if the package lookup throws, getInt
            // is skipped and installedVersion stays 0 even when "iv" is stored.
            installedVersion = prefs.getInt("iv", appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        installId = prefs.getString("idl", "");
        ext1Flag = prefs.getBoolean("ext1", false);
        installedExtensionPack = prefs.getInt("epa", 0);
        notificationsEnabled = prefs.getBoolean("npa", true);
        hraEnabled = prefs.getBoolean("hra", false);
        // With no stored "tns", the timestamp is construction time, so getElapsedTime starts near
        // zero.
        lastNotificationTime = prefs.getLong("tns", System.currentTimeMillis());
        cmfstTime = prefs.getLong("cmfst", 0L);
    }

    public static AppPrefs getInstance(Context context) {
        // Only the application context is kept, so the shared instance does not hold the caller's
        // activity; later calls ignore their argument.
        if (instance == null)
            instance = new AppPrefs(context.getApplicationContext());
        return instance;
    }

    // Each character in the stored string marks one flag
    final boolean containsChar(char c) {
        return shownTips.indexOf(c) >= 0;
    }

    final void addChar(char c) {
        // Appends only unseen characters, so each flag appears once: "ab" plus 'b' stays "ab", and
        // "ab" plus 'c' becomes "abc".
        if (shownTips.indexOf(c) < 0)
            shownTips = shownTips + c;
    }

    public final long getElapsedTime() {
        return System.currentTimeMillis() - lastNotificationTime;
    }

    public final void save() {
        Preferences prefs = PreferencesFactory.get(context);
        prefs.putInt("iv", installedVersion);
        prefs.putString("ts", shownTips);
        prefs.putString("idl", installId);
        // ext1 and hra are written only when true, so saving with either field false leaves any
        // stored value as it was.
        if (ext1Flag)
            prefs.putBoolean("ext1", true);
        if (hraEnabled)
            prefs.putBoolean("hra", true);
        prefs.putInt("epa", installedExtensionPack);
        prefs.putBoolean("npa", notificationsEnabled);
        prefs.putLong("tns", lastNotificationTime);
        prefs.putLong("cmfst", cmfstTime);
        prefs.commit();
    }
}
