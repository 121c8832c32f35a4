/*
 * Positive-button handler for the text edit dialog: it stores the trimmed text in the spec, shows
 * the align menu only for multi-line text, and redraws.
 */
package com.ixneren.textpicker;

import android.content.DialogInterface;
import android.widget.EditText;

final class TextEditListener implements DialogInterface.OnClickListener {
    private final TextPickerActivity activity;
    private final EditText editText;

    TextEditListener(TextPickerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Because the text is trimmed first, a trailing newline on its own does not make the text
        // count as multi-line.
        String text = editText.getText().toString().trim();
        activity.setAlignMenuVisible(text.contains("\n"));
        activity.textSpec.setText(text);
        activity.fontAdapter.notifyDataSetChanged();
        activity.refreshPreview();
        // After the first confirmed text, cancelling a later edit dialog only closes that dialog
        // and no longer finishes the activity.
        activity.finishOnCancel = false;
    }
}
