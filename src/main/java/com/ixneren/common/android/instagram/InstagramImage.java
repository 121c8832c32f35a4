/*
 * A value built by InstagramClient.fetchImages from one data entry; both fields are set once and
 * never change.
 */
package com.ixneren.common.android.instagram;

/**
 * One image of a feed: its media id and the url of its standard resolution image.
 */
public final class InstagramImage {
	public final String id;
	public final String url;

	InstagramImage(String id, String url) {
		this.id = id;
		this.url = url;
	}
}
