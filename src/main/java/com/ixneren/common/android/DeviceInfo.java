/*
 * Static helpers over Context, PackageManager and the OS. They keep no state of their own except
 * the flags isFirstTime stores in the "DeviceInfo" preferences. Package lookups fall back instead
 * of throwing: packageInfo returns an empty PackageInfo, and isPackageInstalled returns false.
 * getDeviceInfo builds on getAppInfo, which builds on the version getters, and canShowAds builds
 * on the Play services check.
 */
package com.ixneren.common.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * Facts about the device and this app, and small UI helpers shared by the screens.
 */
public final class DeviceInfo {

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// An empty PackageInfo has versionName null and versionCode 0, so getAppInfo then
			// reads "<package> null (0)".
			return new PackageInfo();
		}
	}

	public static String getVersionName(Context context) {
		// Each getter asks the package manager again, so nothing is cached between calls.
		return packageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return packageInfo(context).versionCode;
	}

	/**
	 * For example "com.ixneren.facezchanger 1.2 (12)".
	 */
	public static String getAppInfo(Context context) {
		return context.getPackageName() + " " + getVersionName(context) + " (" + getVersionCode(context) + ")";
	}

	/**
	 * The app line, then device maker, model and Android version; ends with a newline.
	 */
	public static String getDeviceInfo(Context context) {
		return getAppInfo(context) + "\n" + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid "
				+ Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n";
	}

	/**
	 * The date the apk's code was built (time of its classes.dex), "" when unknown.
	 */
	public static String getBuildDate(Context context) {
		try {
			// Any failure lands in the catch and returns the empty string, including an apk
			// without classes.dex, where getEntry gives null and getTime throws.
			ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir);
			try {
				long time = apk.getEntry("classes.dex").getTime();
				// Locale.ENGLISH keeps the digits ASCII whatever the device locale, and the date
				// is in the device's time zone.
				return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(time));
			} finally {
				apk.close();
			}
		} catch (Exception e) {
			return "";
		}
	}

	public static String getAppStoreUrl(Context context) {
		// Built from the running app's package, so each app links to its own store page.
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra data, because only whether the lookup succeeds matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isGooglePlayServicesAvailable(Context context) {
		// Checks only that the Play services package is installed, not its version or whether it
		// is enabled.
		return isPackageInstalled(context, "com.google.android.gms");
	}

	/**
	 * Ads need Google Play services.
	 */
	public static boolean canShowAds(Activity activity) {
		return isGooglePlayServicesAvailable(activity);
	}

	/**
	 * Analytics are off for a debuggable (developer) build and while a monkey drives the app.
	 */
	public static boolean isTrackingAllowed(Context context) {
		// Both must hold: the FLAG_DEBUGGABLE bit is clear and no monkey test is driving the app.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0
				&& !ActivityManager.isUserAMonkey();
	}

	public static boolean isExternalStorageAvailable(Context context) {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * True until this is asked once for the key.
	 */
	public static boolean isFirstTime(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
		// The flag lives under key in the private "DeviceInfo" preferences file, so once a call
		// has written true, every later call returns false, even after a restart.
		if (prefs.getBoolean(key, false)) {
			return false;
		}
		// commit writes synchronously, so the flag is saved before true is returned.
		prefs.edit().putBoolean(key, true).commit();
		return true;
	}

	/**
	 * True in the app's own process, false in its other processes (such as ":remote").
	 */
	public static boolean isMainProcess(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningAppProcesses can return null, in which case the loop is skipped.
		if (am.getRunningAppProcesses() != null) {
			for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
				if (p.pid == Process.myPid()) {
					// A secondary process is named with the package plus a suffix, such as
					// "<package>:remote", so it does not equal the package name.
					return context.getPackageName().equals(p.processName);
				}
			}
		}
		// Also reached when this pid is not listed, so the main process is assumed.
		return true;
	}

	/**
	 * The ads offer cache file; its folder also holds the offers' images.
	 */
	public static File getCacheFile(Context context) {
		File dir = new File(context.getCacheDir(), "ads");
		// The mkdirs result is ignored because it is false whenever the folder already exists.
		dir.mkdirs();
		return new File(dir, "offers");
	}

	/**
	 * Saves the bitmap as Pictures/NAME.jpg and lets the media scanner add it to the gallery.
	 */
	public static void saveToGallery(Context context, String name, Bitmap bitmap) throws IOException {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// An existing file with the same name is overwritten.
		File file = new File(dir, name + ".jpg");
		OutputStream out = new FileOutputStream(file);
		try {
			// compress returns false when it cannot write; 90 is the JPEG quality on a 0 to 100
			// scale.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				throw new IOException("could not write " + file);
			}
		} finally {
			// Closed even when compress fails or throws, so the file handle is never left open.
			out.close();
		}
		// The scan runs asynchronously, and the null callback means no completion notice arrives.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() },
				new String[] { "image/jpeg" }, null);
	}

	/**
	 * ACTION_SEND for one uri, ACTION_SEND_MULTIPLE for more.
	 */
	public static Intent createShareIntent(ArrayList<Uri> uris, String mimeType, String subject, String text) {
		Intent intent;
		// Exactly one uri takes ACTION_SEND; an empty list falls to the multiple branch with an
		// empty stream list.
		if (uris.size() == 1) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
		} else {
			intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		}
		intent.setType(mimeType);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// Lets the receiving app read the content URIs without holding a permission of its own.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	public static void showToast(Context context, int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
	}

	/** A title that takes a reason (ixneren_facebook_error) shows here without one. */
	public static void showErrorDialog(Activity activity, int titleId, int messageId) {
		// getString fills the title's format argument with an empty string and trim drops the
		// leftover space, so a format such as "Failed %1$s" shows "Failed"; a title without an
		// argument is unchanged. The OK button has no listener and only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(activity.getString(titleId, "").trim()).setMessage(messageId)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void showMessage(Activity activity, int titleId, int messageId) {
		// Uses the same dialog as errors, so message titles get the same argument handling.
		showErrorDialog(activity, titleId, messageId);
	}
}
