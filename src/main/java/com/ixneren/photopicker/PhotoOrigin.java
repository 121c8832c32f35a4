/*
 * Where a PhotoItem came from; loaders set GALLERY or INSTAGRAM.
 */
package com.ixneren.photopicker;

public enum PhotoOrigin {
	GALLERY,
	FACEBOOK,
	IMAGE_SEARCH,
	INSTAGRAM,
	UNKNOWN
}
