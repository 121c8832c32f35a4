/*
 * Requests the friend's uploaded photos asynchronously with the active session and passes the
 * parsed results to subclass hooks through GraphPhotosCallback, which calls onFinished after the
 * other hooks.
 */
package com.ixneren.facebook;

import com.facebook.Request;
import com.facebook.Session;

public abstract class PhotoFetcher {

	protected static final String TAG = PhotoFetcher.class.getSimpleName();

	public PhotoFetcher() {
	}

	public final void loadPhotos(String friendId) {
        Request request = Request.newGraphPathRequest(Session.getActiveSession(), friendId + "/photos/uploaded", new GraphPhotosCallback(this));
        request.executeAsync();
	}

	public abstract void onNoPhotos();

	public abstract void onPhotoError(String err);

	public abstract void onPhotoFound(String photoUrl, String imageUrl);
	
	public abstract void onFinished();
}
