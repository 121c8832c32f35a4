/*
 * Each constant pairs a display title with the path that fetchImages appends to API_URL. toString
 * returns the title, so a list or spinner shows the title.
 */
package com.ixneren.common.android.instagram;

/**
 * The feeds the picker lists, in the order of its filter spinner; path is the endpoint under the
 * API's /v1/.
 */
public enum InstagramSource {
	FEED("Feed", "users/self/feed"),
	MY_PHOTOS("My photos", "users/self/media/recent"),
	LIKED("Liked", "users/self/media/liked"),
	POPULAR("Popular", "media/popular");

	final String title;
	final String path;

	InstagramSource(String title, String path) {
		this.title = title;
		this.path = path;
	}

	@Override
	public String toString() {
		return title;
	}
}
