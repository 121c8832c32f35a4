/*
 * One of four creation-source click handlers for MainActivity. It holds only the activity
 * reference and starts createFromCamera.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class FromCameraClickListener implements View.OnClickListener {
  
 final MainActivity activity;
 
 FromCameraClickListener(MainActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(View v) {
   // Forwards the click to MainActivity. The clicked view is not used.
   activity.createFromCamera();
 }
}
