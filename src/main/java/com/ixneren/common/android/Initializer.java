/*
 * Eager singleton whose initialize does nothing, so calling it any number of times, in any order,
 * has no effect.
 */
package com.ixneren.common.android;

/**
 * Process-wide one-time setup for library screens; this build needs none.
 */
public final class Initializer {
	private static final Initializer instance = new Initializer();

	public static Initializer getInstance() {
		return instance;
	}

	public void initialize() {
	}
}
