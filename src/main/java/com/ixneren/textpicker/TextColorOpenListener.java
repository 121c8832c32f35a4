/*
 * Opens the full color picker for the text, starting from the spec's current text color.
 */
package com.ixneren.textpicker;

import android.view.View;

final class TextColorOpenListener implements View.OnClickListener {
    private final TextPickerActivity activity;

    TextColorOpenListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 7: text color
        TextPickerActivity.openColorPicker(activity, 7);
    }

}
