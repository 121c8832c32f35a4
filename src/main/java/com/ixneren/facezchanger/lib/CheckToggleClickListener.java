/*
 * Flips the given compound button when the clicked view is tapped, then stores and saves the new
 * state as the notifications preference.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;
import android.widget.CompoundButton;

final class CheckToggleClickListener implements View.OnClickListener {

	final SettingsActivity activity;
	final CompoundButton checkBox;
	
	CheckToggleClickListener(SettingsActivity activity, CompoundButton checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}
	
	@Override
	public final void onClick(View v) {
		// The new state comes from the button itself, not from the view that was clicked.
		final boolean newIsChecked = !checkBox.isChecked();
		checkBox.setChecked(newIsChecked);
		activity.preferences.notificationsEnabled = newIsChecked;
		activity.preferences.save();
	}

}
