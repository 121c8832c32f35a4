/*
 * Saves the drawing's screen bitmap to the gallery in doInBackground, then hides the progress
 * indicator. On failure it reports the error; on success it shows a saved tip dialog whose
 * dismissal can trigger onSaveConfirmed.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.IOException;

final class DrawSaveToGalleryTask extends SupportAsyncTask {

	final DrawActivity activity;
	
	DrawSaveToGalleryTask(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		return saveToGallery();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// saveToGallery always returns a non-null Boolean, so this unboxing cannot meet null.
		boolean ok = (Boolean)result;
		activity.showProgress(false);
		if (!ok) {
			Log2.analytics.trackEvent("ErrorPublishingToGallery");
			Toast.makeText(activity, StringIds.save_failed, Toast.LENGTH_LONG).show();	
		} else {
			// The check keeps a dialog from being attached to an activity that is already closing.
			if (!activity.isFinishing()) {
				activity.tipDialog = new ConfirmDialog(activity, LayoutIds.dialog_tip_saved);
				activity.tipDialog.setOnDismissListener(new SaveDialogDismissListener(this));
				activity.tipDialog.show();
			}
		}
	}
	
	private Boolean saveToGallery() {
		Bitmap bitmap = activity.drawView.getScreenBitmap();
		
		// A null screen bitmap counts as a failed save.
		if (bitmap == null) {
			return false;
		}
		
		try {
			DeviceInfo.saveToGallery(activity, activity.drawId, bitmap);
			
			return true;
		} catch (IOException e) {
			Logger.error(DrawActivity.TAG, "failed saving bitmap to gallery: ", e);
		}
		
		return false;
	}
}
