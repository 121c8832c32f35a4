/*
 * Ties an EditText to a clear button and an EditTextCallback. The controller registers itself as
 * the field's text watcher and editor-action listener, keeps the button visible only while the
 * text is non-empty, and reports submissions through onTextSubmitted. Clicks on the button go to a
 * ClearButtonListener, which reads the package-private fields to clear the text and call
 * onTextCleared.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * utility class for using EditText with a clear button
 */
public final class EditTextController implements TextWatcher,
		OnEditorActionListener {

	public EditText editText;
	View clearButton;
	EditTextCallback listener;

	/**
	 * @param editText
	 *            EditText for text input
	 * 
	 * @param clearButton
	 *            view that clears the text when clicked
	 * 
	 * @param callback
	 *            callback
	 */
	public EditTextController(EditText editText, View clearButton,
			EditTextCallback callback) {
		this.listener = callback;

		this.editText = editText;
		editText.addTextChangedListener(this);
		editText.setOnEditorActionListener(this);

		this.clearButton = clearButton;
		// Sets the starting visibility from any text already in the field, since afterTextChanged
		// runs only on later edits.
		final String text = getText();
		clearButton.setVisibility(text.length() == 0 ? View.INVISIBLE
				: View.VISIBLE);
		clearButton.setOnClickListener(new ClearButtonListener(this));
	}

	public final String getText() {
		return editText.getText().toString();
	}

	/**
	 * removes keyboard from the screen
	 */
	public final void hideKeyboard(Context currentActivity) {
		final InputMethodManager imm = (InputMethodManager) currentActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Targets the window that holds this EditText, found through its window token.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * focuses keyboard on this input
	 */
	public final void focusInput() {
		editText.requestFocus();
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		boolean result = false;

		// Submission fires on the keyboard's Done or Search action, or on a hardware Enter key.
		// Only ACTION_DOWN counts, so one key press reports once rather than for both its down and
		// up events.
		if (actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event
						.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

			// Returning true marks the action as consumed.
			result = true;

			listener.onTextSubmitted(this, getText());
		}
		return result;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Recomputed after every edit, so deleting the last character hides the button and typing
		// one shows it again.
		String text = getText();
		clearButton
				.setVisibility(text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
		if (listener != null) {
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int i, int j, int k) {
	}
}
