/*
 * Entry kinds; RemoteLogger writes the kind's name into each entry's header line.
 */
package com.ixneren.common.android;

public enum LogKind {
	BUG,
	IDEA,
	LOG
}
