/*
 * Forwards errors from the friend picker fragment to FacebookFriendsListActivity.showError, which
 * shows the exception message in a long toast.
 */
package com.ixneren.facebook;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;
import com.facebook.widget.PickerFragment.OnErrorListener;

final class FriendErrorListener implements OnErrorListener {
	
	final FacebookFriendsListActivity activity;
	FriendErrorListener(FacebookFriendsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onError(PickerFragment<?> fragment, FacebookException exception) {
		activity.showError(exception);
	}
}
