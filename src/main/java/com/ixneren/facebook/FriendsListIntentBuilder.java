package com.ixneren.facebook;

import android.content.Context;
import android.content.Intent;

/**
 * Extra keys shared by the activities and their callers. Input and output keys must match on both
 * sides.
 */
public final class FriendsListIntentBuilder {

	public static final String EXTRA_INPUT_EIFUD = "eifud";	
	public static final String EXTRA_INPUT_EIFUN = "eifun";

	public static final String EXTRA_OUTPUT_EFUI = "ixneren_facebook.efui";
	public static final String EXTRA_OUTPUT_EFUN = "ixneren_facebook.efun";

	public static final String EXTRA_OUTPUT_EOSIU = "eosiu";
	
    public static final String EXTRA_INPUT_EEPS = "ixneren_facebook.eeps";

	public Intent intent;

	public FriendsListIntentBuilder(Context context) {
		intent = new Intent(context, FacebookFriendsListActivity.class);
	}
	
}
