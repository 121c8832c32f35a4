/*
 * Turns a tap on the outline swatch row into the matching preset color and applies it through
 * target 8; the index must fall within PRESETS, 0 to 7.
 */
package com.ixneren.textpicker;

import com.ixneren.common.android.IntValueListener;

final class OutlineIconListener implements IntValueListener {
    private final TextPickerActivity activity;

    OutlineIconListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIntValue(int index) {
        // 8: outline color
        activity.applyColorOrStroke(ColorPresets.PRESETS[index].color, 8);
    }

}
