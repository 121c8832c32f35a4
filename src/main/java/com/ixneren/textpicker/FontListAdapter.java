/*
 * Backs the font list with the names from the activity's FontManager, reading the list again on
 * each call instead of keeping a copy. Each row shows the name in white, drawn in its own
 * typeface, with a radio button that is checked only at the activity's selectedFontIndex.
 */
package com.ixneren.textpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixneren.R;
import com.ixneren.common.android.Logger;

final class FontListAdapter extends BaseAdapter {
    private final TextPickerActivity activity;

    FontListAdapter(TextPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.fontManager.getFontNames().size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.fontManager.getFontNames().get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        String fontName = (String) getItem(position);
        View resultView = v;
        
        // A null name yields a null row after logging, whether or not a recycled view was passed
        // in.
        if (fontName == null) {
            Logger.warn(TextPickerActivity.TAG, "called with null fontName");
            resultView = null;
        } else {
            LayoutInflater inflater = null;
            // A recycled row is reused as it is; only when none is given is a new row inflated
            // from the layout, without a parent.
            if (resultView == null) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                resultView = inflater.inflate(R.layout.textpicker_font_list_view_row, null);
                if (resultView == null) {
                    Logger.warn(TextPickerActivity.TAG, "could not create view");
                    return null;
                }
            }

            Typeface typeface = activity.fontManager.getTypeface(fontName);

            TextView textView = (TextView) resultView.findViewById(R.id.textpicker_row_text_view);
            textView.setTypeface(typeface);
            textView.setText(fontName);
            textView.setTextColor(Color.WHITE);

            RadioButton selectedMarkerView = (RadioButton) resultView.findViewById(R.id.textpicker_row_selected);
            // Set on every bind, so a recycled row that was checked becomes unchecked when it
            // shows another position; with selectedFontIndex at -1 no row is checked.
            selectedMarkerView.setChecked(position == activity.selectedFontIndex);
        }

        return resultView;
    }
}
