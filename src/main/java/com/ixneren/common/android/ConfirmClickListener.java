/*
 * Click handler for the OK button: it reads the picker's current color at click time, hands it to
 * the dialog's listener and then closes the dialog.
 */
package com.ixneren.common.android;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final ColorPickerDialog dialog;
	final ColorPickerView colorPickerView;

	ConfirmClickListener(ColorPickerDialog dialog,
			ColorPickerView colorPickerView) {
		this.dialog = dialog;
		this.colorPickerView = colorPickerView;
	}

	@Override
	public void onClick(View view) {
		// The listener is called before dismiss, so it runs while the dialog is still showing.
		dialog.listener.onColorSelected(colorPickerView.getColor());
		dialog.dismiss();
	}
}
