/*
 * Bridges the common progress callback to ExtensionDownloadTask by wrapping each reported value in
 * a one-element Integer array and publishing it through the task.
 */
package com.ixneren.facezchanger.lib;

final class DownloadProgressListener implements com.ixneren.common.ProgressCallback {

    final ExtensionDownloadTask task;

    DownloadProgressListener(ExtensionDownloadTask downloadTask) {
        super();
        task = downloadTask;
    }

    @Override
    public final void onProgress(Object value) {
        Integer progress[] = new Integer[1];
        // The cast fails on any non-Integer value; null passes through, and onProgressUpdate shows
        // it as 0 with an indeterminate bar.
        progress[0] = (Integer) value;
        task.publishProgress(progress);
    }
}
