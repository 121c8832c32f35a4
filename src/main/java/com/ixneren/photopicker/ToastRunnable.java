package com.ixneren.photopicker;

import android.widget.Toast;

/**
 * Shows the given string resource as a long toast when run.
 */
final class ToastRunnable implements Runnable {
    final PhotoPickerActivity activity;
    final int messageResId;

    ToastRunnable(PhotoPickerActivity activity, int messageResId) {
        this.activity = activity;
        this.messageResId = messageResId;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.messageResId, Toast.LENGTH_LONG).show();
    }
}
