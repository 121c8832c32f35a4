/*
 * Click handler for the Cancel button: it closes the dialog without notifying the listener.
 */
package com.ixneren.common.android;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final ColorPickerDialog dialog;

	DismissClickListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
