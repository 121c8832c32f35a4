/*
 * Asks the input method manager to show the soft keyboard for the controller's EditText with
 * SHOW_FORCED. Because it is a Runnable, it can be posted to a handler or view instead of being
 * called directly.
 */
package com.ixneren.common.android;

import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
	final EditTextController controller;
	final InputMethodManager imm;

	public ShowKeyboardRunnable(EditTextController controller,
			InputMethodManager inputMethodManager) {
		this.controller = controller;
		imm = inputMethodManager;
	}

	@Override
	public final void run() {
		imm.showSoftInput(controller.editText, InputMethodManager.SHOW_FORCED);
	}
}
