package com.ixneren.photopicker;

import android.view.View;

/**
 * Opens the list of the grid's sections; the clicked view is ignored.
 */
final class SectionDialogClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    SectionDialogClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showSectionDialog();
    }
}
