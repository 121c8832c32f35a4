/*
 * Downloads one extension pack for a NewExtensionPackActivity and mirrors the work in that
 * activity's progress bar and download button. onPreExecute shows an indeterminate bar and
 * disables the button. doInBackground fetches the pack into the extensions directory and reports
 * progress through DownloadProgressListener. onPostExecute hides the bar and clears the activity's
 * task reference. On success it marks the pack installed and opens MainActivity; on failure it
 * offers a retry. Cancelling finishes the activity.
 */
package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixneren.common.android.Downloader;

final class ExtensionDownloadTask extends com.ixneren.common.android.SupportAsyncTask {
    final NewExtensionPackActivity activity;
    /**
     * Set on the background thread and read in onPostExecute, so the pack marked installed is the
     * one this run downloaded.
     */
    private int packId;

    ExtensionDownloadTask(NewExtensionPackActivity packActivity) {
        super();
        activity = packActivity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // params must be an Integer[] with a non-null first element; for 7 the URL ends in
        // "/packs/7".
        packId = ((Integer[]) params)[0].intValue();
        String s = (new StringBuilder()).append("https://content.example/packs/").append(packId).toString();
        return Boolean.valueOf(Downloader.download(activity, s, ExtensionManager.getExtensionsDir(activity), new DownloadProgressListener(this)));
    }

    @Override
    protected final void onCancelled() {
        activity.finish();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Cleared in both branches before they split, so the activity no longer refers to a
        // finished task.
        activity.downloadTask = null;
        if (success.booleanValue()) {
            ExtensionManager.markInstalled(activity, packId);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        } else {
            activity.downloadButton.setText(StringIds.retry);
            activity.downloadButton.setEnabled(true);
            return;
        }
    }

    @Override
    protected final void onPreExecute() {
        activity.progressBar.setIndeterminate(true);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.downloadButton.setEnabled(false);
    }

    @Override
    protected final void onProgressUpdate(Object values[]) {
        Integer progress[] = (Integer[]) values;
        int i;
        if (progress[0] == null)
            i = 0;
        else
            i = progress[0].intValue();
        // No known progress yet: show the bar as indeterminate
        activity.progressBar.setIndeterminate(i == 0);
        // A value of 40, for example, makes the bar determinate and sets it to 40.
        activity.progressBar.setProgress(i);
    }
}
