/*
 * Forwards a color chosen in the full color picker to the activity, tagged with the target it was
 * opened for: 7 for the text color, 8 for the outline.
 */
package com.ixneren.textpicker;

import com.ixneren.common.android.ColorSelectedListener;

final class ColorPickedListener implements ColorSelectedListener {
    private final TextPickerActivity activity;
    private final int target;

    ColorPickedListener(TextPickerActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onColorSelected(int color) {
        activity.applyColorOrStroke(color, target);
    }
}
