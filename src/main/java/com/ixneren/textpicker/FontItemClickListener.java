/*
 * Handles a tap on a font row: the clicked position picks the font name and becomes the selected
 * index, then the list and the preview are redrawn.
 */
package com.ixneren.textpicker;

import android.view.View;
import android.widget.AdapterView;

final class FontItemClickListener implements AdapterView.OnItemClickListener {
    private final TextPickerActivity activity;

    FontItemClickListener(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.textSpec.setFontName(activity.fontManager.getFontNames().get(position));
        // Kept in step with the spec so that FontListAdapter checks this row's radio button on the
        // next redraw.
        activity.selectedFontIndex = position;
        activity.fontAdapter.notifyDataSetChanged();
        activity.refreshPreview();
    }
}
