/*
 * Forwards each tab change from the TabHost, with the new tab's id string, to the activity's
 * onTabChanged.
 */
package com.ixneren.photopicker;

import android.widget.TabHost;

final class TabChangedListener implements TabHost.OnTabChangeListener {
    final PhotoPickerActivity activity;

    TabChangedListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        this.activity.onTabChanged(tabId);
    }
}
