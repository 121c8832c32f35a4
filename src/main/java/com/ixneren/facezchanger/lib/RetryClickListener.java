/*
 * Retry button of the download error dialog; it restarts from DrawActivity.queryPurchases rather
 * than rerunning the same task.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
  final ProductDownloadTask task;

  RetryClickListener(ProductDownloadTask productDownloadTask) {
    this.task = productDownloadTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.task.activity.queryPurchases();
  }
}
