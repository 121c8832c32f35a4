/*
 * One-method callback whose argument is the chosen colour as an int.
 */
package com.ixneren.common.android;

/**
 * Told the ARGB colour confirmed in the {@link ColorPickerDialog}.
 */
public interface ColorSelectedListener {
	void onColorSelected(int color);
}
