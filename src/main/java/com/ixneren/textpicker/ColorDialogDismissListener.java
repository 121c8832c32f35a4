/*
 * Clears the activity's reference to the color picker dialog whenever that dialog is dismissed, so
 * onStop then sees null and skips dismissing it again.
 */
package com.ixneren.textpicker;

import android.content.DialogInterface;

final class ColorDialogDismissListener implements DialogInterface.OnDismissListener {
    private final TextPickerActivity activity;

    ColorDialogDismissListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.colorDialog = null;
    }
}
