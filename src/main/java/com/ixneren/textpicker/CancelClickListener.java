/*
 * Negative-button handler for the text edit dialog: it cancels the dialog and, while the
 * activity's finishOnCancel flag is set, also ends the whole activity.
 */
package com.ixneren.textpicker;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final TextPickerActivity activity;

    CancelClickListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (activity.finishOnCancel) {
            activity.finish();
        }
    }
}
