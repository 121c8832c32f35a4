/*
 * Re-renders the preview after each layout pass, so the bitmap is drawn at the image view's
 * current width and height.
 */
package com.ixneren.textpicker;

import android.view.ViewTreeObserver;

final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextPickerActivity activity;

    PreviewLayoutListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.refreshPreview();
    }

}
