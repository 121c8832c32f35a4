/*
 * Holds one pickable image: a gallery item built with a bucket name and media id, or a remote item
 * built with a path and remote id, whose bucketName and therefore label stay null. Equality and
 * hashCode depend on path alone, so items with the same path match whatever their origin. With a
 * null path the hash is 31.
 */
package com.ixneren.photopicker;

import com.ixneren.common.android.Labeled;

final class PhotoItem implements Labeled {
	PhotoOrigin source;
	int orientation;
	long mediaId;
	String path;
	String bucketName;
	String remoteId;
	
	public PhotoItem(PhotoOrigin source, String bucketName, long mediaId, String path) {
		this.source = source;
		this.bucketName = bucketName;
		this.mediaId = mediaId;
		this.path = path;
	}

	PhotoItem(PhotoOrigin photoOrigin, String path, String remoteId) {
		this.source = photoOrigin;
		this.path = path;
		this.remoteId = remoteId;
	}

	@Override
	public final String getLabel() {
		return bucketName;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PhotoItem))
			return false;
		PhotoItem other = (PhotoItem) obj;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		return true;
	}		
}
