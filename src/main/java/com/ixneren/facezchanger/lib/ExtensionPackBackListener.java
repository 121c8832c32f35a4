/*
 * Handles the back button on the extension pack screen. With no download running, it closes the
 * activity. Otherwise it cancels the download, re-enables the download button and clears the task,
 * so the next press closes the screen.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class ExtensionPackBackListener implements View.OnClickListener {
 final NewExtensionPackActivity activity;
  
 ExtensionPackBackListener(NewExtensionPackActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(View v) {
   if(activity.downloadTask == null) {
     activity.finish();
   } else {
     activity.downloadTask.cancel();
     activity.downloadButton.setEnabled(true);
     activity.downloadTask = null;
   }
 }
}
