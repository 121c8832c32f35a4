/*
 * Keeps its state in the default shared preferences. Showing the prompt resets the launch count
 * and the last-prompt time, and both rate and no set dont_show_rate. Rate first opens this app's
 * store page.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.ixneren.common.android.DeviceInfo;

/**
 * The rate prompt. Showing it starts a new count of launches and days; "rate" and "no" end the
 * prompts for good, "later" just closes it.
 */
public final class RateAppDialogActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLayouts.adslib_activity_rate_app_dialog);
		((ImageView) findViewById(ResourceIds.app_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
		findViewById(ResourceIds.rateButton).setOnClickListener(this);
		findViewById(ResourceIds.laterButton).setOnClickListener(this);
		findViewById(ResourceIds.noButton).setOnClickListener(this);
		// Only on first creation, so a rotation does not restart the count and the time.
		if (savedInstanceState == null) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putLong("rate_launch_count_since_last_prompt", 0L)
					.putLong("rate_time_last_prompt", System.currentTimeMillis())
					.commit();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.rateButton) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DeviceInfo.getAppStoreUrl(this))));
		}
		// Both rate and no reach this branch, while later only finishes.
		if (id != ResourceIds.laterButton) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			editor.putBoolean("dont_show_rate", true);
			// commit writes synchronously, so the flag is stored before the activity finishes.
			editor.commit();
		}
		finish();
	}
}
