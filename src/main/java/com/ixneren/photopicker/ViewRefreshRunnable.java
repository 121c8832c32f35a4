package com.ixneren.photopicker;

/**
 * Runnable form of photoGrid.refresh() for posting to a handler.
 */
final class ViewRefreshRunnable implements Runnable {
    final PhotoPickerActivity activity;

    ViewRefreshRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.photoGrid.refresh();
    }
}
