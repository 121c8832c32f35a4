package com.ixneren.common.android;

/**
 * Interface for listeners to be notified when a color is picked with
 * the {@link ColorPickerView}.
 */
public interface OnColorChangeListener {
	
    /**
     * Called whenever a new color is selected.
     * 
     * @param color The ARGB value of the new color.
     */
    public void onColorChanged(final int color);
}
