/*
 * Holds a single raw resource id, credits, as a compile-time int constant.
 */
package com.ixneren.facezchanger.lib;

public final class RawIds {
	public static final int credits = 2131099648;
}
