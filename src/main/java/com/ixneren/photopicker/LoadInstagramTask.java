/*
 * Fetches Instagram images for one InstagramSource and shows them in the picker. onPreExecute
 * marks the activity as loading and clears instagramItems. The background step fetches through the
 * activity's instagramClient, adds a PhotoItem per image straight into instagramItems, and records
 * the count and any authentication failure in fields. onPostExecute reads those fields to show a
 * message or refresh the grid. On an authentication failure it also wipes the stored session and
 * logs the user out. The task must be run with an InstagramSource as its first parameter.
 */
package com.ixneren.photopicker;

import com.ixneren.common.android.Logger;
import com.ixneren.common.android.SupportAsyncTask;
import com.ixneren.common.android.instagram.InstagramClient;
import com.ixneren.common.android.instagram.InstagramImage;
import com.ixneren.common.android.instagram.InstagramSessionStore;
import com.ixneren.common.android.instagram.InstagramSource;

import java.io.IOException;
import java.util.List;

import org.apache.http.auth.AuthenticationException;

final class LoadInstagramTask extends SupportAsyncTask {
	
	private InstagramSource instagramSource;
	final PhotoPickerActivity activity;
	private int imageCount;
	private boolean authFailed;

	
	LoadInstagramTask(PhotoPickerActivity activity) {
		this.activity = activity;
	}

	LoadInstagramTask(PhotoPickerActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchInstagramImages((InstagramSource[]) params);
	}

	@Override
	protected final void onPostExecute(Object fetchResult) {
		// fetchInstagramImages always returns true or false, never null, so this unboxing holds.
		boolean result = (Boolean)fetchResult;
		activity.setLoading(false);
		if (result) {
			// Success with zero images shows a message, and the remembered source is left
			// unchanged.
			if (imageCount == 0) {
				activity.showMessage(R.string.photopicker_no_instagram_images);				
			} else {
				activity.refreshGrid();
				activity.instagramSource = instagramSource;
			}
		} else {
			activity.showMessage(R.string.photopicker_error_loading_instagram_images);
		}
		
		// After an authentication failure the four stored session values are set to null and
		// committed, and the in-memory session is dropped. onInstagramLogout runs even when there
		// was no session.
		if (authFailed) {
			InstagramClient auth = activity.instagramClient;
			if (auth.session != null) {
				InstagramSessionStore store = auth.sessionStore;
				
				store.editor.putString("id", null);
				store.editor.putString("name", null);
				store.editor.putString("access_token", null);
				store.editor.putString("username", null);
				
				store.editor.commit();
				auth.session = null;
			}
			
			activity.onInstagramLogout();
		}
	}
	
	@Override
	protected final void onPreExecute() {
		activity.setLoading(true);
		activity.instagramItems.clear();
		activity.refreshGrid();
	}
		
	private Boolean fetchInstagramImages(InstagramSource... params) {
		// The first parameter is required; the task throws if it is run with no parameters.
		instagramSource = params[0];
		new StringBuilder("AsyncTask Fetching instagram images: ").append(instagramSource.name());
		List<InstagramImage> list;
		
		try {
			list = activity.instagramClient.fetchImages(instagramSource);
	
			// We need to cancel after this point
			if (cancelled.get()) {
				// Cancellation is checked only after the network fetch returns, so a cancelled
				// task still waits for it but adds no items and reports failure.
				return false;
			}
			
			for (InstagramImage image : list) {
				// The image url becomes the PhotoItem path, and PhotoItem equality uses only the
				// path.
				activity.instagramItems.add(new PhotoItem(PhotoOrigin.INSTAGRAM, image.url, image.id));
			}
			
			imageCount = list.size();
		} catch (AuthenticationException e) {
			Logger.error(PhotoPickerActivity.TAG, "instagram authentication exception:", e);
			authFailed = true;
			return false;
		} catch (IOException e) {
			Logger.error(PhotoPickerActivity.TAG, "Can't get instagram images: ", e);
			return false;		
		}
		
		return true;
	}
}
