package com.ixneren.photopicker;

/**
 * Maps enum ordinals to switch case numbers from 1; slots left at 0 match no case.
 */
final class SourceSwitchMap {
    static final int[] $SwitchMap$com$ixneren$photopicker$PhotoOrigin = new int[PhotoOrigin.values().length];
    static final int[] $SwitchMap$com$ixneren$photopicker$PickerTab;

    static {
        // NoSuchFieldError is swallowed so a missing enum constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$com$ixneren$photopicker$PhotoOrigin[PhotoOrigin.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixneren$photopicker$PickerTab = new int[PickerTab.values().length];
        try {
            $SwitchMap$com$ixneren$photopicker$PickerTab[PickerTab.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixneren$photopicker$PickerTab[PickerTab.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixneren$photopicker$PickerTab[PickerTab.INSTAGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixneren$photopicker$PickerTab[PickerTab.SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
