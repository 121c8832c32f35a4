/*
 * Posted after each Facebook photo is found; it ends loading and redraws the grid so the new item
 * appears.
 */
package com.ixneren.photopicker;

final class FacebookSuccessRunnable implements Runnable {
    final FacebookCallbacks callbacks;

    FacebookSuccessRunnable(FacebookCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.callbacks.activity.setLoading(false);
        this.callbacks.activity.refreshGrid();
    }
}
