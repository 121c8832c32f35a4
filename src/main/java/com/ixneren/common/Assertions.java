/*
 * check takes no arguments and does nothing, so calls to it have no effect.
 */
package com.ixneren.common;

/**
 * Debug-build checks; release builds check nothing.
 */
public final class Assertions {
	public static void check() {
	}
}
