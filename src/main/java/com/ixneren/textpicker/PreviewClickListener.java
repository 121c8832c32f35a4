/*
 * Tapping the preview image reopens the text edit dialog, prefilled with the current text and with
 * all of it selected.
 */
package com.ixneren.textpicker;

import android.view.View;

final class PreviewClickListener implements View.OnClickListener {
    private final TextPickerActivity activity;

    PreviewClickListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showTextEditDialog();
    }

}
