/*
 * Forwards download progress to ProductDownloadTask by wrapping each reported value, which must be
 * an Integer, in a one-element array for publishProgress.
 */
package com.ixneren.facezchanger.lib;

import com.ixneren.common.ProgressCallback;

final class DownloadProgressCallback implements ProgressCallback {
  final ProductDownloadTask task;

  DownloadProgressCallback(ProductDownloadTask productDownloadTask) {
    this.task = productDownloadTask;
  }

  @Override
  public final void onProgress(Object obj) {
    this.task.publishProgress(new Integer[]{(Integer) obj});
  }
}
