/*
 * Maps the outline seek bar's progress to the spec's relative stroke width and redraws the
 * preview; the start and stop of a touch are ignored.
 */
package com.ixneren.textpicker;

import android.widget.SeekBar;

final class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    private final TextPickerActivity activity;

    StrokeWidthListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress runs from 0 to 15, giving widths from 0 to 0.15; progress 3 gives 0.03, the
        // default width.
        activity.textSpec.setRelativeStrokeWidth(progress / 100.0f);
        activity.refreshPreview();
    }

}
