/*
 * On click, discards the loaded Facebook photos, redraws the now empty grid, then starts loading
 * Facebook photos again from scratch.
 */
package com.ixneren.photopicker;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    RefreshClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.facebookPhotos.clear();
        this.activity.refreshGrid();
        this.activity.loadFacebookPhotos();
    }
}
