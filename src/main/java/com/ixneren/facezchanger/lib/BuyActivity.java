/*
 * Shows a purchase screen with buy and cancel buttons and an ad view. onCreate builds the layout,
 * wires the click listeners, adds the ad and presets a canceled result. The lifecycle methods
 * pause, resume and destroy that ad view in step with the activity, and report start and stop to
 * the shared analytics object.
 */
package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.ixneren.ads.lib.AdManager;
import com.ixneren.common.android.Log2;

public class BuyActivity extends ActionBarActivity {

	private View adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_buy);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(StringIds.get_more_things);

		findViewById(ViewIds.buy).setOnClickListener(new BuyOkClickListener(this));
		findViewById(ViewIds.cancel).setOnClickListener(new BuyCancelClickListener(this));
		adView = AdManager.addAdView(this);

		// The canceled result is the default, so leaving by back or Up reports no purchase unless
		// a later call sets another result.
		setResult(Activity.RESULT_CANCELED);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log2.analytics.trackActivity(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log2.analytics.reportUnknownSources(this);
	}

	@Override
	public void onPause() {
		AdManager.pause(adView);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AdManager.resume(adView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AdManager.destroy(adView);
	}

	// Up closes the screen and goes back to the one that opened it.
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
