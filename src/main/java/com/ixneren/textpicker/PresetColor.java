/*
 * Holds one palette entry: an icon drawable resource and its ARGB color.
 */
package com.ixneren.textpicker;

final class PresetColor {
    int iconResId;
    int color;

    PresetColor(int iconResId, int color) {
        this.iconResId = iconResId;
        this.color = color;
    }
}
