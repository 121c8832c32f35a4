/*
 * Lookup tables that map enum ordinals to case numbers for PhotoOrigin and PickerTab. Each table
 * is sized to its enum's value count, and constants not listed keep 0.
 */
package com.ixneren.photopicker;

final class SourceSwitchMap {
    static final int[] PHOTO_ORIGIN_CASES = new int[PhotoOrigin.values().length];
    static final int[] PICKER_TAB_CASES;

    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            PHOTO_ORIGIN_CASES[PhotoOrigin.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        PICKER_TAB_CASES = new int[PickerTab.values().length];
        try {
            PICKER_TAB_CASES[PickerTab.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PICKER_TAB_CASES[PickerTab.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PICKER_TAB_CASES[PickerTab.INSTAGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PICKER_TAB_CASES[PickerTab.SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
