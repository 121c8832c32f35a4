/*
 * On click, empties the shared Facebook photo list, redraws the grid while it is empty, then asks
 * the activity to fetch Facebook photos again.
 */
package com.ixneren.photopicker;

import android.view.View;

final class ClearAndReloadClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    ClearAndReloadClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.facebookPhotos.clear();
        this.activity.refreshGrid();
        this.activity.loadFacebookPhotos();
    }
}
