/*
 * Closes any active Facebook session and clears its token, then shows a logged-out message and
 * closes settings, even when no session was open.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;
import android.widget.Toast;

import com.facebook.Session;

final class LogoutClickListener implements View.OnClickListener { 
	final SettingsActivity activity;
	
	LogoutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Session session = Session.getActiveSession();

		if (session != null) {
			session.closeAndClearTokenInformation();
		}

		Toast.makeText(activity, StringIds.logged_out, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
