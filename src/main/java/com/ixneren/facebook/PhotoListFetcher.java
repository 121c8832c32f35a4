/*
 * Connects the photo request to the photo screen. Each found photo is appended to the activity's
 * source and thumbnail lists, and every outcome is posted to the activity's handler as a runnable
 * that updates the views. The first flag lets PhotosUpdatedRunnable reveal the grid only once.
 */
package com.ixneren.facebook;

final class PhotoListFetcher extends PhotoFetcher{
	
	final PhotoSelectionActivity activity;
	final FriendImageAdapter adapter;
	final String friendName;
	
    boolean first = true;

	PhotoListFetcher(PhotoSelectionActivity activity, FriendImageAdapter adapter, String friendName) {
		this.activity = activity;
		this.adapter = adapter;
		this.friendName = friendName;
	}
	
	@Override
	public final void onPhotoFound(String photoUrl, String imageUrl) {
		activity.photoSources.add(imageUrl);
		activity.photoUrls.add(photoUrl);
		
		activity.handler.post(new PhotosUpdatedRunnable(this));
	}
	
	@Override
	public final void onNoPhotos() {
		activity.handler.post(new NoPhotosRunnable(this));
	}
	
	@Override
	public final void onFinished() {
		activity.handler.post(new LoadingHiddenRunnable(this));
	}
	
	@Override
	public final void onPhotoError(String err) {
    	activity.handler.post(new NetworkErrorRunnable(activity));
	}
}
