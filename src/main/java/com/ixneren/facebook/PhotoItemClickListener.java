/*
 * Returns the full-size source URL of the clicked photo as the result and closes the photo screen.
 * The grid position indexes photoSources because that list is filled in the same order as the
 * photoUrls list the grid shows.
 */
package com.ixneren.facebook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	
	final PhotoSelectionActivity activity;
	
	PhotoItemClickListener(PhotoSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra(FriendsListIntentBuilder.EXTRA_OUTPUT_SELECTED_IMAGE_URL, activity.photoSources.get(position));

		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
