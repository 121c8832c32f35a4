package com.ixneren.photopicker;

/**
 * Posted from onFinished; passes false to access$2600.
 */
final class HideProgressRunnable implements Runnable {
    final FacebookCallbacks callbacks;

    HideProgressRunnable(FacebookCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        PhotoPickerActivity.access$2600(this.callbacks.activity, false);
    }
}
