/*
 * Broadcast receiver that re-arms the app's repeating alarm broadcast, and does nothing at all for
 * the CHANGE_MY_FACE product.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixneren.common.android.Logger;
import com.ixneren.common.DurationFormat;
import com.ixneren.common.TimeUtils;

/**
 * Schedules the app's repeating alarm.
 *
 */
public class OnPhoneInitializedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (FaceChangerApplication.getInstance().getProduct() == ChangerMode.CHANGE_MY_FACE) {
            return;
        }

        // Any other broadcast reschedules; a package replacement does so only when the replaced
        // package is this app.
        if (!"android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())
                || intent.getData().getSchemeSpecificPart().equals(context.getPackageName())) {
            Logger.warn("OnPhoneInitializedReceiver", "OnPhoneInitializedReceiver called with: "
                    + intent.toString());
            scheduleAlarm(context);
        }
    }

    public static void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        String intentName = "com.ixneren.facezchanger.ALARM";
        // FLAG_CANCEL_CURRENT cancels an earlier pending intent for the same broadcast, so
        // scheduling again replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(intentName),
                PendingIntent.FLAG_CANCEL_CURRENT);

        long firstTimeMillis = 15000;
        long frequencyMillis = 1000 * 60 * 60 * 6; // 6 hours

        new StringBuilder("Scheduling/Replacing repeating alarm: ").append(intentName)
                .append(" first time in: ").append(TimeUtils.formatDuration(firstTimeMillis, DurationFormat.SHORT))
                .append(" repeating every: ")
                .append(TimeUtils.formatDuration(frequencyMillis, DurationFormat.SHORT));
        // The first alarm fires 15,000 ms from now and then about every 21,600,000 ms (6 hours);
        // being inexact, the system may shift it, and RTC_WAKEUP wakes the device when it fires.
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + firstTimeMillis,
                frequencyMillis,
                pendingIntent);

    }

}
