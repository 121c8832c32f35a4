/*
 * Runnable that ends the loading state, then shows the not-connected search error string through
 * the activity's showMessage.
 */
package com.ixneren.photopicker;

final class NotConnectedRunnable implements Runnable {
    final PhotoPickerActivity activity;

    NotConnectedRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.setLoading(false);
        this.activity.showMessage(this.activity.getString(R.string.photopicker_search_err_not_connected));
    }
}
