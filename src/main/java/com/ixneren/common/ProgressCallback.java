/*
 * Generic callback that reports a progress value of type T.
 */
package com.ixneren.common;

public interface ProgressCallback<T> {
	void onProgress(T value);
}
