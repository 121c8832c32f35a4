/*
 * Reacts to a pick in the friend list by taking the first selected user. Depending on the
 * activity's openPhotoSelection flag, it either opens PhotoSelectionActivity for that friend or
 * returns the friend's id and name to the caller.
 */
package com.ixneren.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;
import com.facebook.widget.PickerFragment.OnSelectionChangedListener;

import java.util.List;

final class FriendSelectionListener implements OnSelectionChangedListener {
	final FacebookFriendsListActivity activity;
	FriendSelectionListener(FacebookFriendsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelectionChanged(PickerFragment<?> fragment) {
		List<GraphUser> selection = activity.friendPicker.getSelection();

		// A null or empty selection is ignored and the screen stays open.
		if (selection != null && !selection.isEmpty()) {
			GraphUser user = selection.get(0);
		
			if (activity.openPhotoSelection) {
				Intent i = new Intent(activity, PhotoSelectionActivity.class);
				i.putExtra(FriendsListIntentBuilder.EXTRA_INPUT_FRIEND_ID, user.getId());
				i.putExtra(FriendsListIntentBuilder.EXTRA_INPUT_FRIEND_NAME, user.getName());
				// Request code 101 is the one FacebookFriendsListActivity.onActivityResult checks
				// before passing the chosen photo back.
				activity.startActivityForResult(i, 101);
			} else {
			    Intent returnIntent = new Intent();
		        returnIntent.putExtra(FriendsListIntentBuilder.EXTRA_OUTPUT_FRIEND_ID, user.getId());
		        returnIntent.putExtra(FriendsListIntentBuilder.EXTRA_OUTPUT_FRIEND_NAME, user.getName());
		        activity.setResult(Activity.RESULT_OK, returnIntent);
				activity.finish();
			}
		}
	}
}
