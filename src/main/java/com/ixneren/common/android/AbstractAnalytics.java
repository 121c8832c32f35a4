/*
 * Funnels screen views, events and exceptions through static calls on a and, when trackingEnabled
 * is set, also forwards them to the Analytics tracker. Each public tracking method except
 * trackException calls Assertions.check() and returns early when PlatformSupportProvider's
 * instance is not available. trackException passes that gate for its first send through
 * trackEventWithParams. Subclasses supply only getTrackingId, which trackActivity passes to a.
 * Exceptions from a are caught and logged only in trackActivity and reportUnknownSources.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings.Secure;

import com.a.a.a;
import com.ixneren.common.Assertions;
import com.ixneren.common.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for reporting analytics events.
 */
public abstract class AbstractAnalytics {

	/**
	 * When this is true, every tracking call also forwards to tracker.appTracker or tracker. Set
	 * tracker first, because those calls dereference it.
	 */
	public boolean trackingEnabled = false;

	public Analytics tracker = null;

	/**
	 * Static, so the unknown-sources check runs at most once per process across all instances. It
	 * is set before the remote pref is read, so a missing pref still uses up that one attempt.
	 */
	private static boolean unknownSourcesReported = false;

	public AbstractAnalytics() {
		a.b();
	}

	public abstract String getTrackingId();

	public final void trackActivity(Context context) {
		Assertions.check();
		if (!PlatformSupportProvider.getInstance().isAvailable()) {
			return;
		}

		try {
			a.a(context, getTrackingId());
			a.c();
		} catch (Throwable t) {
			Logger.error("Analytics", "Analitics exception: " + t);
		}
		if (trackingEnabled) {
			Analytics.sendScreenView(tracker.appTracker, context.getClass().getSimpleName());
		}
	}

	public final void reportUnknownSources(Context context) {
		Assertions.check();
		if (!PlatformSupportProvider.getInstance().isAvailable()) {
			return;
		}

		try {
			if (!unknownSourcesReported) {
				unknownSourcesReported = true;
				// The event goes out only when remote pref REP_DP is "1" and the persisted "us"
				// flag is unset. The flag is then saved, so later processes skip the report too.
				if (RemotePrefsHolder.prefs != null) {
					String val = RemotePrefsHolder.prefs.preferences.getString(RemotePrefsBase.prefixKey("REP_DP"), null);
					if (!ObjectUtils.isEmpty(val) && "1".equals(val)) {
						SharedPreferences settings = context.getSharedPreferences("Analytics", Context.MODE_PRIVATE);
						boolean us = settings.getBoolean("us", false);
						if (!us) {
							int nonMarketAppsAllowed = Secure.getInt(context.getContentResolver(),
									Secure.INSTALL_NON_MARKET_APPS, 0);
							// Any non-zero setting counts as allowed and is reported as "Open"; 0
							// is reported as "Disabled".
							boolean openForNonMarketApps = (nonMarketAppsAllowed == 0) ? false : true;
							trackEventWithParams("UnknownSources", openForNonMarketApps ? "Open" : "Disabled");
							SharedPreferences.Editor e = settings.edit();
							e.putBoolean("us", true);
							e.commit();
						}
					}
				}
			}
			// Runs on each call that passes the availability gate, whether or not the report above
			// ran.
			a.a(context);
		} catch (Throwable t) {
			Logger.error("Analytics", "Analitics exception: " + t);
		}
	}

	public final void trackEvent(String categoryAndAction) {
		Assertions.check();
		if (!PlatformSupportProvider.getInstance().isAvailable()) {
			return;
		}

		Logger.noOp();

		a.a(categoryAndAction);

		if (trackingEnabled) {
			Analytics.sendEvent(tracker.appTracker, categoryAndAction, null, null, null);
		}

	}

	public final void trackEventWithParams(String categoryAndAction, String... labelAndValuePairs) {
		Assertions.check();
		if (!PlatformSupportProvider.getInstance().isAvailable()) {
			return;
		}

		Logger.noOp();

		Map<String, String> params;
		// Examples: ("Open") gives {value=Open}, and ("label","Open") gives {label=Open}. With
		// ("a","b","5") the loop stops at i=0 because i must stay below 2, so only {a=b} is kept.
		// An empty array gives an empty map.
		if (labelAndValuePairs.length == 1) {
			// A single parameter is sent as the value
			params = new HashMap<String, String>(1);
			params.put("value", labelAndValuePairs[0]);
		} else {
			params = new HashMap<String, String>((labelAndValuePairs.length + 1) / 2);
			for (int i = 0; i < labelAndValuePairs.length - 1; i += 2) {
				params.put(labelAndValuePairs[i], labelAndValuePairs[i + 1]);
			}
		}

		a.a(categoryAndAction, params);

		if (trackingEnabled) {
			// Only 1 to 3 parameters reach the tracker; other counts go only to a. A third
			// parameter must parse as a long: "5" is sent, while "5.0" is logged and dropped.
			switch (labelAndValuePairs.length) {
			case 1:
				tracker.sendEvent(categoryAndAction, labelAndValuePairs[0]);
				break;
			case 2:
				Analytics.sendEvent(tracker.appTracker, categoryAndAction, labelAndValuePairs[0],
						labelAndValuePairs[1], null);
				break;
			case 3:
				try {
					// the value must be a whole number
					long value = Long.parseLong(labelAndValuePairs[2]);
					Analytics.sendEvent(tracker.appTracker, categoryAndAction, labelAndValuePairs[0],
							labelAndValuePairs[1], value);
				} catch (NumberFormatException e) {
					Logger.warn("Analytics", "Could not send GA event, expecting numerical value, but got: "
							+ labelAndValuePairs[2]);
				}
				break;
			}
		}
	}

	public final void trackException(String category, Throwable e) {
		String simpleClassName = e.getClass().getSimpleName();
		trackEventWithParams(category, simpleClassName);
		if (trackingEnabled) {
			tracker.sendEvent(category, simpleClassName);
		}

	}
}
