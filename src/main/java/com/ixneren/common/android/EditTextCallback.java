package com.ixneren.common.android;

/**
 * callback for handling operations on the edit text in {@link EditTextController}
 */
public interface EditTextCallback {

	/**
	 * called when a value is submitted from the edit text field.
	 */
	void onTextSubmitted(EditTextController controller, String text);

	/**
	 * called when the clear button is pressed.
	 */
	void onTextCleared(EditTextController controller);

}
