package com.ixneren.photopicker;

/**
 * Runnable form of refreshGrid() for posting to a handler.
 */
final class ViewRefreshRunnable implements Runnable {
    final PhotoPickerActivity activity;

    ViewRefreshRunnable(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshGrid();
    }
}
