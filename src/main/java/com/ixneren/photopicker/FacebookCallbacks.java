/*
 * Takes the Facebook fetcher's callbacks and hands each outcome to the activity's handler as a
 * runnable. A found photo is appended to facebookPhotos inside the callback itself, before its
 * grid refresh is posted. The no-photos, finished and error outcomes each post a runnable that
 * ends the loading state.
 */
package com.ixneren.photopicker;

import com.ixneren.facebook.PhotoFetcher;

final class FacebookCallbacks extends PhotoFetcher {
    final PhotoPickerActivity activity;

    FacebookCallbacks(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoFound(String photoUrl, String path) {
        this.activity.facebookPhotos.add(new PhotoItem(PhotoOrigin.FACEBOOK, path, photoUrl));
        this.activity.handler.post(new FacebookSuccessRunnable(this));
    }

    @Override
    public final void onNoPhotos() {
        this.activity.handler.post(new NoPhotosToastRunnable(this));
    }

    @Override
    public final void onFinished() {
        this.activity.handler.post(new HideProgressRunnable(this));
    }

    @Override
    public final void onPhotoError(String err) {
        this.activity.handler.post(new FacebookErrorRunnable(this, err));
    }
}
