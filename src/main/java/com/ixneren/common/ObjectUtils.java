/*
 * Null-aware string and equality helpers, plus a 64-bit hash.
 */
package com.ixneren.common;

public final class ObjectUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * A 64-bit string hash, like String.hashCode but wider.
	 */
	public static long hash(String s) {
		long h = 1125899906842597L;
		for (int i = 0; i < s.length(); i++) {
			// Overflow wraps silently, as in String.hashCode; an empty string returns the seed
			// unchanged.
			h = 31 * h + s.charAt(i);
		}
		return h;
	}
}
