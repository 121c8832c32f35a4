/*
 * Shows a grid of the chosen friend's uploaded photos and returns the one the user clicks.
 * onCreate reads the friend id and name from the intent, shows a loading state, and starts a
 * PhotoListFetcher. Its runnables, posted to this activity's handler, fill the grid, reveal it on
 * the first photo, report no photos or errors, and hide the progress indicator. The
 * package-visible views and lists are shared with those runnables and with PhotoItemClickListener.
 */
package com.ixneren.facebook;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.android.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectionActivity extends ActionBarActivity {
	protected static final String TAG = PhotoSelectionActivity.class.getSimpleName();
	
    GridView gridView;
    View loadingMessage;
    View loadingProgress;
    TextView loadingText;

    /**
     * Thumbnail URLs shown by the grid; photoSources holds the full-size URL for the same
     * position.
     */
    List<String> photoUrls = new ArrayList<String>();
    List<String> photoSources = new ArrayList<String>();
    
    /**
     * Created with the activity, so it posts to the main thread, where the view updates must run.
     */
    Handler handler = new Handler();

    String friendId;
    String friendName;
	private View adView;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixneren_facebook_friend_photo_selection);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.ixneren_facebook_select_image);
		actionBar.setDisplayHomeAsUpEnabled(true);
        
        friendId = getIntent().getExtras().getString(FriendsListIntentBuilder.EXTRA_INPUT_FRIEND_ID);
        friendName = getIntent().getExtras().getString(FriendsListIntentBuilder.EXTRA_INPUT_FRIEND_NAME);

		
		adView = com.ixneren.ads.lib.AdManager.addAdView(this);
        
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new PhotoItemClickListener(this));
        
        loadingMessage = findViewById(R.id.loading_message);
        loadingProgress = findViewById(R.id.loading_progress);
        loadingText = (TextView)findViewById(R.id.loading_text);

        FriendImageAdapter adapter = new FriendImageAdapter(this, photoUrls);
        
        gridView.setAdapter(adapter);
        
        gridView.setVisibility(View.GONE);
        loadingMessage.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);
        
        new PhotoListFetcher(this, adapter, friendName).loadPhotos(friendId);
        // Canceled is the default result, so leaving without clicking a photo reports a cancel.
        setResult(RESULT_CANCELED);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		com.ixneren.ads.lib.AdManager.destroy(adView);
	}

    // Up closes the screen and goes back to the one that opened it.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
