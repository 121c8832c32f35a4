package com.ixneren.common.android;

/**
 * A section in {@link SectionedImageGridView}
 */
public final class Section {
	public int position;
	public String title;
	int startIndex;
	int size;

	/**
	 * @param title
	 *            section title
	 * @param p
	 *            position of the section in the item list
	 */
	public Section(String title, int p) {
		this.title = title;
		// The p argument is kept as startIndex. position and size stay zero here.
		startIndex = p;
	}
}
