/*
 * Ends the loading state when the Facebook fetch completes; the found-photo, no-photos and error
 * runnables do the same.
 */
package com.ixneren.photopicker;

/**
 * Posted from onFinished; passes false to setLoading.
 */
final class HideProgressRunnable implements Runnable {
    final FacebookCallbacks callbacks;

    HideProgressRunnable(FacebookCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.callbacks.activity.setLoading(false);
    }
}
