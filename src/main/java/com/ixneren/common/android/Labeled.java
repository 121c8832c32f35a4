/*
 * Gives an item a text label through a single method.
 */
package com.ixneren.common.android;

public interface Labeled {
	public abstract String getLabel();
}
