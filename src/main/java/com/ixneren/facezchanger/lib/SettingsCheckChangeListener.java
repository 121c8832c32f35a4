/*
 * Writes every checked change of the button to the notifications preference and saves the
 * preferences at once, whatever caused the change.
 */
package com.ixneren.facezchanger.lib;

import android.widget.CompoundButton;

final class SettingsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsActivity activity;
	
	SettingsCheckChangeListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.preferences.notificationsEnabled = isChecked;
		activity.preferences.save();
	}
}
