/*
 * Posted when Facebook reports no photos; it ends the loading state and shows a long toast whose
 * string resource is formatted with the friend's name.
 */
package com.ixneren.photopicker;

import android.widget.Toast;

final class NoPhotosToastRunnable implements Runnable {
    final FacebookCallbacks callbacks;

    NoPhotosToastRunnable(FacebookCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.callbacks.activity.setLoading(false);
        Toast.makeText(this.callbacks.activity, String.format(this.callbacks.activity.getString(R.string.ixneren_facebook_friend_has_no_photos), this.callbacks.activity.friendName), Toast.LENGTH_LONG).show();
    }
}
