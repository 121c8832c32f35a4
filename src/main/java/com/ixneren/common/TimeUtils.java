/*
 * Splits a duration into days, hours, minutes, seconds and milliseconds using the UNITS table,
 * whose three arrays must stay the same length and order.
 */
package com.ixneren.common;

public final class TimeUtils {
	private static final long[] UNITS = {86400000L, 3600000L, 60000L, 1000L, 1L};
	private static final String[] SHORT = {"d", "h", "m", "s", "ms"};
	private static final String[] NAMES = {"day", "hour", "minute", "second", "millisecond"};

	/**
	 * Lists the non-zero units, largest first: SHORT "1d 2h 3m", PRETTY_PRINT
	 * "1 day, 2 hours, 3 minutes"; zero gives "0ms" or "0 milliseconds".
	 */
	public static String formatDuration(long millis, DurationFormat format) {
		boolean pretty = format == DurationFormat.PRETTY_PRINT;
		StringBuilder sb = new StringBuilder();
		// The sign is handled separately: -1500 takes the absolute value 1500, gives "1s" and then
		// "500ms", and returns "-1s 500ms".
		long rest = Math.abs(millis);
		for (int i = 0; i < UNITS.length; i++) {
			long n = rest / UNITS[i];
			rest %= UNITS[i];
			// Zero units are skipped, except milliseconds when nothing came before, which is how 0
			// prints "0ms".
			if (n == 0 && (sb.length() > 0 || i < UNITS.length - 1)) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(pretty ? ", " : " ");
			}
			sb.append(n).append(pretty ? " " + NAMES[i] + (n == 1 ? "" : "s") : SHORT[i]);
		}
		return (millis < 0 ? "-" : "") + sb;
	}
}
