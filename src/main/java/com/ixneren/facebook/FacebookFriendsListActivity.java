/*
 * Hosts a single-select friend picker fragment and an ad view, and reloads the friends each time
 * the screen starts. FriendSelectionListener and FriendErrorListener read the package-visible
 * openPhotoSelection and friendPicker fields and call showError, so onCreate must set those fields
 * before the picker can report anything. When photo selection follows, the result from
 * PhotoSelectionActivity is passed straight back to this screen's caller.
 */
package com.ixneren.facebook;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBar;
import android.support.v4.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.android.R;
import com.facebook.widget.FriendPickerFragment;

/**
 * Lets the user pick one friend, then either returns that friend or opens photo selection for
 * them, depending on the EXTRA_INPUT_OPEN_PHOTO_SELECTION extra.
 */
public class FacebookFriendsListActivity extends ActionBarActivity {

	public static final String TAG = FacebookFriendsListActivity.class.getSimpleName();
	boolean openPhotoSelection;
	private View adView;
	FriendPickerFragment friendPicker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixneren_facebook_friend_list);
		// A missing extra defaults to true, so callers that set nothing get the photo selection
		// step.
		openPhotoSelection = getIntent().getBooleanExtra(FriendsListIntentBuilder.EXTRA_INPUT_OPEN_PHOTO_SELECTION, true);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.ixneren_facebook_select_friend);
		actionBar.setDisplayHomeAsUpEnabled(true);

		adView = com.ixneren.ads.lib.AdManager.addAdView(this);
		// fragment manager of the support activity
		FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the picker, so it is looked
        // up by id instead of adding a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("com.facebook.widget.FriendPickerFragment.MultiSelect", false);

            friendPicker = new FriendPickerFragment(args);
            friendPicker.setShowTitleBar(false);
            fm.beginTransaction().add(R.id.friend_picker_fragment, friendPicker).commit();
        } else {
        	friendPicker = (FriendPickerFragment) fm.findFragmentById(R.id.friend_picker_fragment);
        }
	
        // Listeners are attached in both branches, so a restored picker also reports its errors
        // and selections here.
        friendPicker.setOnErrorListener(new FriendErrorListener(this));

        friendPicker.setOnSelectionChangedListener(new FriendSelectionListener(this));
	
	}
	
	void showError(Exception ex) {
		Toast.makeText(this, getString(R.string.ixneren_facebook_error, ex.getMessage()), Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		com.ixneren.ads.lib.AdManager.destroy(adView);
	}

    @Override
    protected void onStart() {
        super.onStart();
        try {
        	// Runs on every start, so returning to the screen loads the list again; any failure is
        	// shown as a toast instead of escaping onStart.
        	friendPicker.loadData(false);
	    } catch (Exception ex) {
	        showError(ex);
	    }
    }
	
    @Override
    protected void onStop() {
        super.onStop();
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 101 is the request code used to start PhotoSelectionActivity
		if (requestCode == 101 && resultCode == RESULT_OK) {
			// The photo data from PhotoSelectionActivity is forwarded unchanged, while a cancel
			// there leaves this screen open.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	// Up closes the screen and goes back to the one that opened it.
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
