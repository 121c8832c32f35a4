package com.ixneren.photopicker;

/**
 * Posted once per found photo; redraws the grid.
 */
final class FacebookSuccessRunnable implements Runnable {
    final FacebookCallbacks callbacks;

    FacebookSuccessRunnable(FacebookCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        PhotoPickerActivity.access$2600(this.callbacks.activity, false);
        this.callbacks.activity.refreshPhotoGrid();
    }
}
