/*
 * Bridges download callbacks to a shared AtomicBoolean and an optional ProgressCallback, so a
 * caller that runs a download on its own thread, as Downloader.download does, can read the outcome
 * afterwards and still get percent updates.
 */
package com.ixneren.common.android;

import com.ixneren.common.ProgressCallback;

import java.util.concurrent.atomic.AtomicBoolean;

final class DownloadListenerAdapter implements DownloadListener<String> {
    final AtomicBoolean success;
    final ProgressCallback progressListener;

    DownloadListenerAdapter(AtomicBoolean success, ProgressCallback progressListener) {
        this.success = success;
        this.progressListener = progressListener;
    }

    @Override
    public void onSuccess() {
        success.set(true);
    }

    @Override
    public void onFailure() {
        success.set(false);
    }

    @Override
    public void onProgress(int percentComplete) {
        // With no progress listener, updates are dropped.
        if (progressListener != null) { progressListener.onProgress(percentComplete); }
    }
}
