/*
 * Touch handler that hides the soft keyboard for the search field's window whenever the view it is
 * attached to is touched.
 */
package com.ixneren.photopicker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTouchListener implements View.OnTouchListener {
    final PhotoPickerActivity activity;

    HideKeyboardTouchListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager) this.activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchField.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
