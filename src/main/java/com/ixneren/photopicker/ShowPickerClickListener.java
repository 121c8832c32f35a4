/*
 * Click handler that ignores the clicked view and forwards every click to showPicker() on its
 * owning activity.
 */
package com.ixneren.photopicker;

import android.view.View;

final class ShowPickerClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    ShowPickerClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showPicker();
    }
}
