package com.ixneren.photopicker;

import android.view.View;
import android.widget.AdapterView;

import com.ixneren.common.android.instagram.InstagramSource;

final class InstagramFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final PhotoPickerActivity activity;

    InstagramFilterSelectedListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Spinner position indexes InstagramSource.values() directly, so entries must keep enum
        // order; an extra entry throws ArrayIndexOutOfBoundsException.
        this.activity.selectInstagramSource(InstagramSource.values()[pos]);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
