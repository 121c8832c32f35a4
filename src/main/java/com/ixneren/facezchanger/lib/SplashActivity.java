package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the splash while DeleteZipFilesTask runs, then opens the home screen.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_splash);
		new DeleteZipFilesTask(this).execute();
	}

	final void startMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
