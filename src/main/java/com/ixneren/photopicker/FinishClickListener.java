/*
 * Click handler that closes the picker by calling finish(); it sets no result of its own.
 */
package com.ixneren.photopicker;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    FinishClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
