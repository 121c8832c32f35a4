/*
 * Handles a broadcast carrying a "referrer" extra. On SDK 10 or later it splits the value into
 * key-value pairs, passes the context to the analytics object and the pairs to a.a. When tracking
 * is enabled, it also sets the referrer on the Google Analytics tracker and sends an app view hit.
 */
package com.ixneren.common.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a.a.a;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the install source in the analytics tracker.
 */

public class OnInstallReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    String referrer = intent.getStringExtra("referrer");

    AbstractAnalytics analytics = Log2.analytics;
    Logger.noOp();

    if (PlatformSupport.isSdkAtLeast10()) {
      Map<String,String> referrerParams = new HashMap<String, String>();
      // With no referrer, the tracker gets "NA" and the pair map stays empty.
      String parsedReferrer = "NA";
      
      if (referrer != null) {
        // The referrer may be HTML-escaped or URL-encoded: "&amp;", "&" and "%26" separate pairs,
        // "=" or "%3D" split key from value, and "%20" becomes a space.
        parsedReferrer = referrer.replaceAll("&amp;", "&");
        String[] params = parsedReferrer.split("%26|&");
        for (String param:params) {
          String[] keyVal = param.split("%3D|=");
          // Parsing stops at the first piece that is not exactly one key and one value, and
          // earlier pairs are kept; e.g. "a=1&b&c=2" keeps only a.
          if (keyVal.length != 2) {
            break;
          }
          referrerParams.put(keyVal[0], keyVal[1].replaceAll("%20", " "));
        } 
      }
      
      analytics.trackActivity(context);
      a.a("Referrer", referrerParams);
      analytics.reportUnknownSources(context);

      if (analytics.trackingEnabled) {
        Analytics gaReporter = analytics.tracker;
        // Any failure in the tracker is logged and not thrown out of onReceive.
        try {
          if (gaReporter.appTracker != null) {
            gaReporter.appTracker.setReferrer(parsedReferrer);
            gaReporter.appTracker.send(new HitBuilders.AppViewBuilder().build());
          }
        } catch (Throwable e) {
          Logger.error(Analytics.TAG, "GA throw exception ", e);
        }
      }
    }
  }
}
