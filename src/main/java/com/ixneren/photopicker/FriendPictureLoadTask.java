/*
 * Downloads a friend's Facebook profile picture in the background and sets it as the background of
 * friendPictureView. The caller passes the wanted width and height as two Integer parameters.
 * These become query parameters of the Graph API picture request, together with the active
 * session's access token.
 */
package com.ixneren.photopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.Session;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.SupportAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class FriendPictureLoadTask extends SupportAsyncTask {
    final PhotoPickerActivity activity;

    FriendPictureLoadTask(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchFriendPicture((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        BitmapDrawable d = (BitmapDrawable) result;
        // A null result leaves the current background unchanged. This happens when the stream
        // can't be opened or decoded.
        if (d != null) {
            this.activity.friendPictureView.setBackgroundDrawable(d);
        }
    }

    private BitmapDrawable fetchFriendPicture(Integer... params) {
        int width = params[0].intValue();
        int height = params[1].intValue();
        StringBuilder sb = new StringBuilder();
        // For width 100 and height 80, the request ends in
        // /picture?width=100&height=80&access_token= followed by the token.
        sb.append("https://graph.facebook.com/").append(this.activity.friendId).append("/picture?");
        sb.append("width=").append(width);
        sb.append("&height=").append(height);
        sb.append("&access_token=").append(Session.getActiveSession().getAccessToken());
        try {
            InputStream inputStream = new URL(sb.toString()).openStream();
            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    return new BitmapDrawable(this.activity.getResources(), bitmap);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here. It is logged and the method returns null.
            Logger.error(PhotoPickerActivity.TAG, "Could not open friend picture: ", e);
        }
        return null;
    }
}
