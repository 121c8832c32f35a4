/*
 * Writes the drawing to a share image in doInBackground, then hides the progress indicator. Given
 * a Uri, it sends a JPEG share intent with a subject and text naming the app, and closes the
 * drawing screen.
 */
package com.ixneren.facezchanger.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.SupportAsyncTask;

import java.util.ArrayList;

final class DrawShareTask extends SupportAsyncTask {

	final DrawActivity activity;
	
	DrawShareTask(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		String appName = activity.getResources().getString(StringIds.app_name);
		return ShareFiles.saveShareImage(activity, activity.drawView.getScreenBitmap(), activity.drawId, appName);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Uri imageUri = (Uri)result;
		activity.showProgress(false);
		// A null Uri means saving failed; only a toast is shown, and the activity is not finished.
		if (imageUri == null) {
			Toast.makeText(activity, StringIds.save_failed, Toast.LENGTH_LONG).show();
		} else {
			String shareSubject = activity.getString(StringIds.share_drawing);
			// share_text is a format string whose argument is the app name.
			String text = String.format(activity.getString(StringIds.share_text), activity.getString(StringIds.app_name));
			ArrayList<Uri> imageUris = new ArrayList<Uri>();
			imageUris.add(imageUri);
			Intent shareIntent = DeviceInfo.createShareIntent(imageUris, "image/jpeg", shareSubject, text);
			
			try {
				activity.startActivity(shareIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "There are application that support sharing images installed", Toast.LENGTH_LONG).show();
			}
			
			// The activity finishes after every share attempt, even when no app handled the
			// intent.
			activity.finish();
		}
	}
}
