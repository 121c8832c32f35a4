/*
 * Builds the explicit intent that starts TextPickerActivity; callers can add a spec under the
 * activity's input key to edit an existing text.
 */
package com.ixneren.textpicker;

import android.content.Context;
import android.content.Intent;

public final class TextPickerIntentHolder {

    public Intent intent;


    public TextPickerIntentHolder(Context context) {
        intent = new Intent(context, TextPickerActivity.class);
    }
}
