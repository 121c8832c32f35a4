/*
 * When the clear button is clicked, this empties the controller's EditText and hides the button.
 * It then refocuses the field so typing can resume, and finally reports onTextCleared to the
 * controller's callback.
 */
package com.ixneren.common.android;

import android.view.View;

final class ClearButtonListener implements View.OnClickListener {
	final EditTextController controller;

	ClearButtonListener(EditTextController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.editText.setText("");
		controller.clearButton.setVisibility(View.INVISIBLE);
		controller.editText.requestFocus();

		controller.listener.onTextCleared(controller);
	}
}
