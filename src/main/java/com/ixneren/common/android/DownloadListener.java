package com.ixneren.common.android;

/**
 * Interface for download progress callbacks. Note that {@link #onSuccess()} or
 * {@link #onFailure()} are guaranteed to be called once at the most, and in any event 
 * after all progress updates.
 *
 */
public interface DownloadListener<ResultType> {
	/** Called with progress updates */
	void onProgress(int percentDone);
	/** Called if download successful. */
	void onSuccess();
	/** Called if download failed. */
	void onFailure();
}
