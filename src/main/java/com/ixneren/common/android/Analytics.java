/*
 * Sends screen views and events to Google Analytics through Tracker objects held by one shared
 * instance. getInstance creates that instance on first use. The constructor sets the library's
 * logger level and builds the ads tracker from an XML resource. The public instance methods each
 * pick a tracker and delegate to the static sendScreenView or sendEvent helper. Those helpers skip
 * a null tracker, and they log any Throwable thrown while a hit is built or sent instead of
 * passing it on.
 */
package com.ixneren.common.android;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixneren.ads.analytics.res.XmlResources;

public class Analytics {
  private Tracker adsTracker;
  public Tracker appTracker;

  public static final String TAG = Analytics.class.getSimpleName();

  public Context appContext;

  /**
   * Created by the first getInstance call and reused afterwards, so the context passed to later
   * calls is ignored.
   */
  private static Analytics instance;

  private Analytics(Context context) {
    // Keeps the application context rather than the caller's, so the long-lived instance holds no
    // shorter-lived context such as an Activity.
    appContext = context.getApplicationContext();
    GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
    com.google.android.gms.analytics.Logger logger = ga.getLogger();
    logger.setLogLevel(2);

    adsTracker = ga.newTracker(XmlResources.ads_tracker);
  }

  public static Analytics getInstance(Context context) {
    if (instance == null) {
      instance = new Analytics(context);
    }
    return instance;
  }

  public final void sendScreenView(String screenName) {
    sendScreenView(adsTracker, screenName);
  }

  /**
   * Passes null label and value, which sendEvent leaves unset on the hit.
   */
  public final void sendEvent(String category, String action) {
    sendEvent(appTracker, category, action, null, null);
  }

  /**
   * Sets a field on the app's tracker; later hits carry it.
   */
  public final void setProperty(String name, String value) {
    if (appTracker != null) {
      appTracker.set(name, value);
    }
  }

  /**
   * Unlike sendEvent, this goes to the ads tracker.
   */
  public final void sendEventWithValue(String category, String action, String label, Long value) {
    sendEvent(adsTracker, category, action, label, value);
  }

  static void sendScreenView(Tracker tracker, String screenName) {
    if (tracker != null) {
      try {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
      } catch (Throwable t) {
        Logger.error(TAG, "GA throw exception ", t);
      }
    }
  }

  /**
   * Category is always set, while action, label and value are added only when non-null. A failure
   * is logged under TAG and swallowed, so callers never see an exception from here.
   */
  static void sendEvent(Tracker tracker, String category, String action, String label, Long value) {
    if (tracker != null) {
      try {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        if (action != null) {
          builder.setAction(action);
        }
        if (label != null) {
          builder.setLabel(label);
        }
        if (value != null) {
          builder.setValue(value);
        }
        tracker.send(builder.build());
      } catch (Throwable t) {
        Logger.error(TAG, "GA throw exception ", t);
      }
    }
  }

}
