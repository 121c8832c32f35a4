/*
 * Exposes a public Intent aimed at PhotoPickerActivity for callers to fill with extras.
 */
package com.ixneren.photopicker;

import android.content.Context;
import android.content.Intent;

public final class PhotoPickerIntentBuilder {

	public Intent intent;
	
	public PhotoPickerIntentBuilder(Context context) {
		intent = new Intent(context, PhotoPickerActivity.class);
	}

}
