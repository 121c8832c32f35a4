/*
 * Opens the full color picker for the outline, which starts from the spec's current stroke color.
 */
package com.ixneren.textpicker;

import android.view.View;

final class OutlineOpenListener implements View.OnClickListener {
    private final TextPickerActivity activity;

    OutlineOpenListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 8: outline color
        TextPickerActivity.openColorPicker(activity, 8);
    }

}
