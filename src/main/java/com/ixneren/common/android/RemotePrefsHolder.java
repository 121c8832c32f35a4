/*
 * Process-wide slot for the RemotePrefsBase that AbstractAnalytics.reportUnknownSources reads; it
 * is null until assigned.
 */
package com.ixneren.common.android;

public final class RemotePrefsHolder {
	public static RemotePrefsBase prefs;

}
