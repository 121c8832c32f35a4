package com.ixneren.common.android;

/**
 * Rules for scaling and cropping images.
 */
public enum ScaleType {
	/**
	 * The image is scaled and cropped so that no padding is added around the image. If the destination rectangle
	 * specifies that the image be resized, its aspect ratio is maintained, and maximal fill is achieved.
	 */
	CENTER_CROP,
	
	/**
	 * The image is scaled, so that the image is fully contained within the destination rectangle. The aspect ratio of
	 * the image is maintained regardless of whether or not the destination rectangle has the same aspect ratio. The
	 * image is centered within the destination rectangle, both horizontally and vertically.
	 */
	CENTER_INSIDE
}
