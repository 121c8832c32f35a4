package com.ixneren.common.android;

/**
 * A simple structure to represent a string that is optionally also represented as an integer value.
 */
public final class IntOrStringValue {
	/**
	 * Each constructor sets only one of stringValue and intValue; the other keeps its default,
	 * null or 0. labelResId and label start as 0 and null.
	 */
	String stringValue;
	int intValue;
	int labelResId;
	String label;

	/**
	 * Initializes this instance with an integer value.
	 * 
	 * @param i The integer value. The instance's string representation is set to <code>null.</code>.
	 */
	public IntOrStringValue(int i) {
		this.intValue = i;
	}

	/**
	 * Initializes this instance with a string representation of an integer value, or some a generic value.
	 * 
	 * @param s A string representation of an integer value, or a generic value. The instance's integer representation is
	 *          set to zero.
	 */
	public IntOrStringValue(String s) {
		this.stringValue = s;
	}
}
