/*
 * Loads an image chosen outside the picker. The background step resolves the URI to a file path,
 * decodes a downsampled bitmap and adds a PhotoItem for that path to the activity's selected
 * photos. On the main thread, onPostExecute always clears the loading state. On success it then
 * either finishes with the selection or shows the bitmap in the preview, rotated by the EXIF
 * orientation read from the file.
 */
package com.ixneren.photopicker;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.FileResolver;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.SampledBitmap;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.IOException;

final class ExternalImageLoadTask extends SupportAsyncTask {
    final PhotoPickerActivity activity;
    /**
     * Set only when decoding succeeds; onPostExecute reads its orientation only for a non-null
     * result, which is the same case.
     */
    PhotoItem externalImage;
    final Uri uri;

    ExternalImageLoadTask(PhotoPickerActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadExternalImage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        SampledBitmap sampledBitmap = (SampledBitmap) result;
        this.activity.setLoading(false);
        // A null result, or an activity that is already finishing, leaves the screen as it is
        // apart from the loading state.
        if (sampledBitmap != null && !this.activity.isFinishing()) {
            if (this.activity.finishAfterExternalImage) {
                this.activity.finishWithSelection();
                return;
            }
            Bitmap bitmap = sampledBitmap.bitmap;
            this.activity.imagePreview.showImage(bitmap, "", 0, this.externalImage.orientation);
        }
    }

    private SampledBitmap loadExternalImage() {
        SampledBitmap sampledBitmap;
        if (this.uri == null) {
            Logger.warn(PhotoPickerActivity.TAG, "addExternallySelectedImage got nul uri");
        } else {
            try {
                String path = FileResolver.resolveFilePath(this.activity, this.uri);
                sampledBitmap = BitmapHelper.loadSampledBitmap(path, 8, 3);
                if (sampledBitmap != null) {
                    this.externalImage = new PhotoItem(PhotoOrigin.UNKNOWN, path, path);
                    this.activity.selectedPhotos.add(this.externalImage);
                    this.externalImage.orientation = BitmapHelper.getExifRotation(path);
                    return sampledBitmap;
                }
            } catch (IOException e) {
                sampledBitmap = null;
                Logger.error(PhotoPickerActivity.TAG, "error getting external image: " + this.uri.toString(), e);
            }
            return sampledBitmap;
        }
        return null;
    }
}
