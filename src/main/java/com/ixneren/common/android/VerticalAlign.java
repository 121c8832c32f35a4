/*
 * Vertical text alignments read by TextLayout.getTextY.
 */
package com.ixneren.common.android;

public enum VerticalAlign {
	TOP, CENTER, BOTTOM
}
