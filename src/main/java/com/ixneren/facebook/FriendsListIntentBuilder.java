/*
 * Holds the extra keys shared by the friend list, the photo selection screen and their callers,
 * and builds the intent that opens the friend list. Callers add input extras to the public intent
 * field before starting it and read output extras from the result.
 */
package com.ixneren.facebook;

import android.content.Context;
import android.content.Intent;

public final class FriendsListIntentBuilder {

	public static final String EXTRA_INPUT_FRIEND_ID = "eifud";	
	public static final String EXTRA_INPUT_FRIEND_NAME = "eifun";

	public static final String EXTRA_OUTPUT_FRIEND_ID = "ixneren_facebook.efui";
	public static final String EXTRA_OUTPUT_FRIEND_NAME = "ixneren_facebook.efun";

	public static final String EXTRA_OUTPUT_SELECTED_IMAGE_URL = "eosiu";
	
    public static final String EXTRA_INPUT_OPEN_PHOTO_SELECTION = "ixneren_facebook.eeps";

	public Intent intent;

	public FriendsListIntentBuilder(Context context) {
		intent = new Intent(context, FacebookFriendsListActivity.class);
	}
	
}
