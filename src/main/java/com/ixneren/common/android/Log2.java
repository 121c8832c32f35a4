/*
 * A plain static field: null until assigned, and readers see whatever was set last.
 */
package com.ixneren.common.android;

/**
 * Holds the process-wide analytics that every screen logs through; set at application start.
 */
public final class Log2 {
	public static AbstractAnalytics analytics;
}
