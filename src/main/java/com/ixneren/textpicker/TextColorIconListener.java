/*
 * Turns a tap on the text color swatch row into the matching preset color and applies it through
 * target 7; the index must fall within PRESETS.
 */
package com.ixneren.textpicker;

import com.ixneren.common.android.IntValueListener;

final class TextColorIconListener implements IntValueListener {
    private final TextPickerActivity activity;

    TextColorIconListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIntValue(int index) {
        // 7: text color
        activity.applyColorOrStroke(ColorPresets.PRESETS[index].color, 7);
    }

}
