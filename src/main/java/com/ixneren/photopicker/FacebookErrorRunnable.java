/*
 * Runs on the activity's handler after a Facebook photo error; it ends the loading state, then
 * shows the error text it was given.
 */
package com.ixneren.photopicker;

final class FacebookErrorRunnable implements Runnable {
    final FacebookCallbacks callbacks;
    final String err;

    FacebookErrorRunnable(FacebookCallbacks callbacks, String err) {
        this.callbacks = callbacks;
        this.err = err;
    }

    @Override
    public final void run() {
        this.callbacks.activity.setLoading(false);
        this.callbacks.activity.showFacebookError(this.err);
    }
}
