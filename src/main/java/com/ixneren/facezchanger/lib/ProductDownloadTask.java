/*
 * Downloads the extension pack for the stored installId into the extensions directory while a
 * progress dialog is shown. Progress travels from Downloader through DownloadProgressCallback and
 * publishProgress to onProgressUpdate, and DrawActivity.inProgress is set from the start of the
 * background work until onPostExecute. On success the installId is cleared and ext1Flag set; on
 * failure the user gets a retry dialog, or a toast if the activity is closing.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlertDialog;
import android.widget.Toast;

import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Downloader;
import com.ixneren.common.android.SupportAsyncTask;

final class ProductDownloadTask extends SupportAsyncTask {
  final DrawActivity activity;

  ProductDownloadTask(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  protected final void onPreExecute() {
    this.activity.showInstallProgress();
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    DrawActivity.inProgress.set(true);
    String url = "https://downloads.example/facechanger/" + AppPrefs.getInstance(this.activity).installId;
    String targetDir = ExtensionManager.getExtensionsDir(this.activity);
    return Downloader.download(this.activity, url, targetDir, new DownloadProgressCallback(this));
  }

  @Override
  protected final void onProgressUpdate(Object[] progress) {
    Integer[] values = (Integer[]) progress;
    // The activity may be finishing or the dialog already gone by the time progress arrives.
    if (!this.activity.isFinishing() && this.activity.progressDialog != null) {
      this.activity.progressDialog.setProgress(values[0].intValue());
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    Boolean success = (Boolean) result;
    DrawActivity.inProgress.set(false);

    if (!this.activity.isFinishing() && this.activity.progressDialog != null) {
      this.activity.progressDialog.dismiss();
      this.activity.progressDialog = null;
    }
    AppPrefs prefs;
    if (success.booleanValue()) {
      prefs = AppPrefs.getInstance(this.activity);
      prefs.installId = "";
      prefs.save();
      prefs.ext1Flag = true;
      prefs.save();
      if (!this.activity.isFinishing()) {
        Toast.makeText(this.activity, this.activity.getString(StringIds.item_downloaded), Toast.LENGTH_LONG).show();
        // A pending purchase reopens the object picker once the pack is in place.
        if (this.activity.purchasePending) {
          this.activity.pickObject();
        }
      }
    } else if (!this.activity.isFinishing()) {
      AlertDialog.Builder error = new AlertDialog.Builder(this.activity);
      error.setTitle(StringIds.error);
      error.setMessage(StringIds.error_downloading_product);
      error.setPositiveButton(StringIds.retry, new RetryClickListener(this));
      error.setNegativeButton(StringIds.later, null);
      error.create().show();
    } else {
      DeviceInfo.showToast(this.activity.getApplicationContext(), StringIds.error_downloading_product);
    }
  }
}
