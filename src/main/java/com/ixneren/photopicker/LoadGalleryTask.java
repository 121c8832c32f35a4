/*
 * Loads device images from MediaStore into the activity's galleryItems in two queries: the bucket
 * named Camera, newest first, then every other bucket, grouped by bucket name and newest first
 * within each. onPreExecute empties the list and refreshes the grid. readCursor turns rows into
 * PhotoItems and publishes them in batches of 50. onProgressUpdate appends each published batch
 * and refreshes the grid again, so images appear while loading continues. The background result is
 * always null.
 */
package com.ixneren.photopicker;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ixneren.common.android.RemoteLogger;
import com.ixneren.common.android.SupportAsyncTask;

import java.util.ArrayList;
import java.util.List;

final class LoadGalleryTask extends SupportAsyncTask {
	final PhotoPickerActivity activity;
	
	LoadGalleryTask(PhotoPickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return queryMediaStore();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected final void onProgressUpdate(Object[] values) {
		// values[0] is the batch list that readCursor passed to publishProgress.
		List<PhotoItem> items = ((List<PhotoItem>[])values)[0];
		activity.galleryItems.addAll(items);
		activity.refreshGrid();
	}
	
	@Override
	protected final void onPreExecute() {
		activity.galleryItems.clear();
		activity.refreshGrid();
	}
	
	private Void queryMediaStore() {
		Cursor cameraBucketCursor = null;
		try {
			String[] projection = {"_id", MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.ORIENTATION };
			String where = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?"; 
			String orderBy = MediaStore.Images.ImageColumns.DATE_ADDED + " desc";
			// The Camera bucket is queried first so its newest images come ahead of every other
			// bucket in galleryItems.
			cameraBucketCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{"Camera"}, orderBy);
			readCursor(cameraBucketCursor);
		} finally {
			// Closing in finally releases the cursor even when readCursor throws.
			if (cameraBucketCursor != null) cameraBucketCursor.close();
		}
	
		Cursor otherGalleriesCursor = null;
		try {
			String[] projection = {"_id", MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.ORIENTATION };
			String where = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " NOT like ?";
			// Sorting by bucket name first keeps each bucket's rows together, newest first within
			// the bucket.
			String orderBy = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "," + MediaStore.Images.ImageColumns.DATE_ADDED + " desc";
			otherGalleriesCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{"Camera"}, orderBy);
			readCursor(otherGalleriesCursor);
		} finally {
			if (otherGalleriesCursor != null) otherGalleriesCursor.close();
		}
		
		return null; // return does not matter.
	}
	
	private void readCursor(Cursor cursor) {
		// The query can return null; then nothing is published for this pass.
		if (cursor != null) {
			try {
				List<PhotoItem> thisBatch = new ArrayList<PhotoItem>(50);
				// On an empty cursor the loop does not run and the final publish sends an empty
				// list.
				cursor.moveToFirst(); 
				// The following can throw IllegalArgumentException if it can't find the column.
				int idIndex = cursor.getColumnIndexOrThrow("_id");
				int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				int orientationIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
				int bucketIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				
				while (!cursor.isAfterLast()) {
					// A cancel publishes the rows read so far and stops this cursor.
					// queryMediaStore still runs the second query, which hits this check on its
					// first row.
					if (cancelled.get()) { // We break if cancelled.
						this.publishProgress(new List[]{thisBatch});
						return;
					}
					
					// Create photo
					final long mediaId = cursor.getLong(idIndex);
					final String filePath = cursor.getString(pathIndex);
					final String bucket = cursor.getString(bucketIndex);
					PhotoItem photoItem = new PhotoItem(PhotoOrigin.GALLERY, bucket, mediaId, filePath);
					photoItem.orientation = cursor.getInt(orientationIndex);
					
					thisBatch.add(photoItem);
					cursor.moveToNext();
														
					// Rows are counted after each add, so 120 rows publish 50, 50, then 20 at the
					// end, and 100 rows publish 50, 50, then an empty list.
					if (thisBatch.size() % 50 == 0) {
						this.publishProgress(new List[]{thisBatch});
						thisBatch = new ArrayList<PhotoItem>(50);
					}
				}
				
				this.publishProgress(new List[]{thisBatch});
			} catch (IllegalArgumentException e) {
				if (RemoteLogger.isEnabled()) {
					RemoteLogger.log("Can't get expected column index", e);
				}
			}
		}
	}
}
