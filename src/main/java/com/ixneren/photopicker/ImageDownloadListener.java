/*
 * Receives the result of a batch image download, checks each downloaded file and finishes the
 * activity with the usable paths as its result. Entries that don't read as images are removed from
 * the downloaded list, deleted from disk and added to failedUrls. If at least one entry remains,
 * the result is RESULT_OK with an "images" string list extra. If none remains, the result is
 * RESULT_CANCELED and an error message is shown.
 */
package com.ixneren.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.ixneren.common.android.DownloadCallback;
import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.Logger;
import com.ixneren.common.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ImageDownloadListener implements DownloadCallback {
    final PhotoPickerActivity activity;

    ImageDownloadListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadComplete(boolean success, List<String> downloadedUrls, List<String> failedUrls) {
        Iterator<String> iterator = downloadedUrls.iterator();
        // Starts from the download's own success flag and is cleared by any rejected file; it only
        // decides whether the partial-failure warning is shown.
        boolean valid = success;
        while (iterator.hasNext()) {
            String url = iterator.next();
            if (BitmapHelper.getImageSize(url).equals(BitmapHelper.INVALID_SIZE)) {
                Logger.warn(PhotoPickerActivity.TAG, "Downloaded URL is not a legal image file: " + url);
                valid = false;
                // Removing through the iterator lets entries drop out while the loop runs.
                iterator.remove();
                FileUtils.delete(url);
                failedUrls.add(url);
            }
        }
        if (!downloadedUrls.isEmpty()) {
            Intent i = new Intent();
            i.putStringArrayListExtra("images", new ArrayList<String>(downloadedUrls));
            if (!valid) {
                this.activity.showMessage(R.string.photopicker_warning_some_images_could_not_be_loaded);
            }
            this.activity.setResult(Activity.RESULT_OK, i);
        } else {
            this.activity.showMessage(R.string.photopicker_error_cant_load_images);
            this.activity.setResult(Activity.RESULT_CANCELED);
        }
        this.activity.finish();
    }
}
