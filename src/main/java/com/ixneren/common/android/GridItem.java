/*
 * Immutable: all three fields are final and set only by the constructor, so a row never changes
 * after it is made.
 */
package com.ixneren.common.android;

/**
 * One row of {@link SectionedImageGridView}: type 0 is the top header, 1 a section header for the
 * item at startIndex, 2 a row of count items from startIndex.
 */
final class GridItem {
	final int type;
	final int startIndex;
	final int count;

	GridItem(int type, int startIndex, int count) {
		this.type = type;
		this.startIndex = startIndex;
		this.count = count;
	}
}
