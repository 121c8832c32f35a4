/*
 * Fixed palette of eight swatches, each pairing an icon drawable with an ARGB color, shared by the
 * text color and outline color icon rows.
 */
package com.ixneren.textpicker;

import com.ixneren.R;

public final class ColorPresets {
    public static PresetColor[] PRESETS = {
        new PresetColor(R.drawable.textpicker_color_white, 0xFFFFFFFF),
        new PresetColor(R.drawable.textpicker_color_gray, 0xFFC0C0C0),
        new PresetColor(R.drawable.textpicker_color_black, 0xFF000000),
        new PresetColor(R.drawable.textpicker_color_blue, 0xFF33B5E5),
        new PresetColor(R.drawable.textpicker_color_purple, 0xFFC58BE2),
        new PresetColor(R.drawable.textpicker_color_green, 0xFF99CC00),
        new PresetColor(R.drawable.textpicker_color_orange, 0xFFFFBD21),
        new PresetColor(R.drawable.textpicker_color_red, 0xFFFF4444),
    };

    /**
     * Icon ids come out in PRESETS order, so an icon row built from this array reports index i for
     * PRESETS[i]; for example index 2 maps back to 0xFF000000.
     */
    public static int[] getColorIds() {
        int[] array = new int[PRESETS.length];
        for (int i = 0; i < PRESETS.length; i++) {
            array[i] = PRESETS[i].iconResId;
        }
        return array;
    }

}
