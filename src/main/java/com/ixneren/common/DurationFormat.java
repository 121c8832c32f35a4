/*
 * Chooses the output style of TimeUtils.formatDuration.
 */
package com.ixneren.common;

public enum DurationFormat {
	/** e.g. "6h", "15s", "1d 2h 3m" */
	SHORT,
	/** e.g. "6 hours", "1 day, 2 hours, 3 minutes" */
	PRETTY_PRINT
}
