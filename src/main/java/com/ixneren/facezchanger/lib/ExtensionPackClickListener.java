/*
 * Starts a download task for one fixed pack index and stores it on the activity, where the back
 * listener can cancel it.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class ExtensionPackClickListener implements View.OnClickListener {
  
 final NewExtensionPackActivity activity;
 final int index;
 
 ExtensionPackClickListener(NewExtensionPackActivity a, int i) {
   activity = a;
   index = i;
 }

 @Override
 public final void onClick(View v) {
   // A new task is made on each click because a task can run only once. The old reference is
   // overwritten.
   activity.downloadTask=new ExtensionDownloadTask(activity);
   activity.downloadTask.execute(new Integer[] {
     Integer.valueOf(index)
   });
 }
}
