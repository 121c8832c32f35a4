/*
 * Holds one int constant, assigned in the static block, not inline.
 */
package com.ixneren.photopicker.resources;

public final class DrawableResources {
	
	public static final int photopicker_instagram_filter;

	static {
		photopicker_instagram_filter = 2131165184;
	}

}
