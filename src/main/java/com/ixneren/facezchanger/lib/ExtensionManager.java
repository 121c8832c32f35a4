/*
 * A broadcast receiver that posts a notification offering the next extension pack when
 * notifications are enabled, a newer pack exists and enough time has passed since the last offer.
 * Both the latest pack number (default 6) and the interval (default 172800000 ms, 48 hours) come
 * from remote prefs; the installed pack number and last notification time come from AppPrefs.
 * After posting, it stores the notification time and logs analytics events. markInstalled records
 * a newly installed pack, cancels every notification from this app and logs the conversion.
 */
package com.ixneren.facezchanger.lib;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixneren.common.DurationFormat;
import com.ixneren.common.FileUtils;
import com.ixneren.common.TimeUtils;
import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.RemotePrefsHolder;

import java.io.File;

public class ExtensionManager extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppPrefs appPrefs = AppPrefs.getInstance(context);
		if (!appPrefs.notificationsEnabled) {
			return;
		}
		
		// Milliseconds; the default 172800000 equals 48 hours.
		long timeBetweenNotifications = RemotePrefsHolder.prefs.getLong("timeBetweenNotifications", 172800000L);
		
		if (isExtensionAvailable(context) && appPrefs.getElapsedTime() > timeBetweenNotifications) {
			new StringBuilder("showing notifciation for extension: ").append(AppPrefs.getInstance(context).installedExtensionPack+1)
					.append(" current is: ").append(AppPrefs.getInstance(context).installedExtensionPack);
			
			String title = context.getString(StringIds.notifciation_title);
			String text = context.getString(StringIds.app_name);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setSmallIcon(TextureDrawables.notification_icon);
			builder.setContentTitle(title);
			builder.setContentText(text);
			builder.setAutoCancel(true);
			
			Intent action = new Intent(context, NewExtensionPackActivity.class);
			// A unique action makes each intent distinct, so the pending intent below is not
			// matched to an earlier one.
			action.setAction(Long.toString(System.currentTimeMillis()));
			
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			// Back navigation from the offer screen leads into the drawing screen.
			stackBuilder.addParentStack(new ComponentName(context, DrawActivity.class));
			stackBuilder.addNextIntent(action);
			builder.setContentIntent(stackBuilder.getPendingIntent(0, 0));
			
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 0 replaces any earlier offer instead of stacking notifications.
			notificationManager.notify(0, builder.build());
						
			appPrefs = AppPrefs.getInstance(context);
			appPrefs.lastNotificationTime = System.currentTimeMillis();
			// Saving the time restarts the interval that getElapsedTime is checked against.
			appPrefs.save();
			
			AbstractAnalytics analytics = Log2.analytics;
			analytics.trackActivity(context);
			
			// The offered pack is one past the installed one, as in getNextExtensionPack.
			int extensionPack = AppPrefs.getInstance(context).installedExtensionPack + 1;
			analytics.trackEventWithParams("extensionPack_" + extensionPack, "Notified");
			analytics.trackEventWithParams("extensionPackConversion", "Notified");
			
			analytics.reportUnknownSources(context);
		} else {
			new StringBuilder("Not showing notification: availalbe? ").append(isExtensionAvailable(context))
					.append(" Time passed since last show: ")
					.append(TimeUtils.formatDuration(appPrefs.getElapsedTime(), DurationFormat.PRETTY_PRINT))
					.append(" configured time between notifications: ")
					.append(TimeUtils.formatDuration(timeBetweenNotifications, DurationFormat.PRETTY_PRINT));
		}

	}
	
	static int getLatestExtensionPack() {
		return RemotePrefsHolder.prefs.getInt("latestExtensionPack", 6);
	}
	
	public static boolean isExtensionAvailable(Context context) {
		// A pack is available whenever the installed number is below the remote latest; with the
		// default 6, installed pack 5 still gets offers and 6 does not.
		return AppPrefs.getInstance(context).installedExtensionPack < getLatestExtensionPack();
	}
	
	public static int getNextExtensionPack(Context context) {
		return AppPrefs.getInstance(context).installedExtensionPack + 1;
	}
	
	public static void markInstalled(Context context, int installedExtensionPack) {
		AppPrefs appPrefs = AppPrefs.getInstance(context);
		appPrefs.installedExtensionPack = installedExtensionPack;
		appPrefs.save();
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes any pending offer now that a pack is installed.
		notificationManager.cancelAll();
		
		AbstractAnalytics analytics = Log2.analytics;
		analytics.trackActivity(context);
		analytics.trackEventWithParams("extensionPack_" + installedExtensionPack, "Installed");
		analytics.trackEventWithParams("extensionPackConversion", "Installed");
		
		analytics.reportUnknownSources(context);
		
	}
	
	static int getInstalledExtensionPack(Context context) {
		return AppPrefs.getInstance(context).installedExtensionPack;
	}
	
    public static String getExtensionsDir(Context context) {
    	File dir = context.getExternalFilesDir(null);
		// Null when external storage is unavailable; otherwise the "objects" folder inside the app
		// files directory.
		return dir == null ? null : FileUtils.joinPath(dir.getAbsolutePath(), "objects");
	}

}
