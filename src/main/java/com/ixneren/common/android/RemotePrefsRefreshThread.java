/*
 * Downloads a properties-style text file from the URL given by prefs.getName() and stores each
 * entry in the same SharedPreferences. A timestamp stored there limits downloads to one per 12
 * hours. Keys missing from a download keep their old values.
 */
package com.ixneren.common.android;

import android.content.SharedPreferences.Editor;

import com.ixneren.common.FileUtils;

import java.io.InputStream;
import java.util.Scanner;

public final class RemotePrefsRefreshThread extends Thread {
   final RemotePrefsBase prefs;

   public RemotePrefsRefreshThread(RemotePrefsBase prefs, String threadName)
   {
      super(threadName);
      this.prefs = prefs;
   }

   @Override
   public final void run()
   {
      Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
      long now = System.currentTimeMillis();
      long lastRefresh = this.prefs.preferences.getLong("IXNEREN_LAST_REMPREF_REFRESH_TIME", 0L);
      // With no stored timestamp lastRefresh is 0, so the delta is huge and the first run always
      // downloads.
      long refreshDelta = now - lastRefresh;
      // refresh at most once every 12 hours
      if (refreshDelta <= 43200000L) {
		return;
      }

      try {
	    InputStream stream = HttpUtil.openStream(this.prefs.getName());

	    String str = FileUtils.readString(stream);
	    Scanner scanner = new Scanner(str);
	    Editor editor = this.prefs.preferences.edit();

	    // Lines starting with "#" and blank lines are skipped, and so are lines with no "=" or a
	    // leading "=". Key and value are trimmed, so " timeout = 30 " is stored as
	    // REMOTE_timeout="30".
	    while(scanner.hasNextLine()) {
		  String line = scanner.nextLine();
		  if (!line.startsWith("#") && line.trim().length() != 0) {
			int idx = line.indexOf('=');
			if (idx > 0) {
			  String key = line.substring(0, idx).trim();
			  String value = line.substring(idx + 1).trim();
			  editor.putString(RemotePrefsBase.prefixKey(key), value);
			}
		  }
	    }

	    // The values are committed before the timestamp, so a failure before the timestamp is
	    // written leaves the timestamp unchanged and the next run retries.
	    editor.commit();
	    Editor editor2 = this.prefs.preferences.edit();
	    editor2.putLong("IXNEREN_LAST_REMPREF_REFRESH_TIME", now);
	    editor2.commit();
	    if (this.prefs.refreshListener != null) {
		  this.prefs.refreshListener.run();
	    }
      } catch (Throwable ex) {
	    Logger.warn("RemotePrefsBase", "error refreshing prefs", ex);
      }

   }
}
