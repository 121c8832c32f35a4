/*
 * Horizontal text alignments read by TextLayout.getTextX.
 */
package com.ixneren.common.android;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
