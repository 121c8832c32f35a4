package com.ixneren.photopicker;

/**
 * Posted from onPhotoError; hands the error text over on the handler thread.
 */
final class FacebookErrorRunnable implements Runnable {
    final FacebookCallbacks callbacks;
    final String err;

    FacebookErrorRunnable(FacebookCallbacks callbacks, String err) {
        this.callbacks = callbacks;
        this.err = err;
    }

    @Override
    public final void run() {
        PhotoPickerActivity.access$2600(this.callbacks.activity, false);
        PhotoPickerActivity.access$2800(this.callbacks.activity, this.err);
    }
}
