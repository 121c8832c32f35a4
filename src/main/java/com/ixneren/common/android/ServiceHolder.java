/*
 * Static slot for a CrashReporter; it is null until assigned.
 */
package com.ixneren.common.android;

public final class ServiceHolder {
	public static CrashReporter crashReporter;

}
