/*
 * One of four creation-source click handlers for MainActivity. It holds only the activity
 * reference and starts createFromGallery.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class FromGalleryClickListener implements View.OnClickListener {
  
 final MainActivity activity;
 
 FromGalleryClickListener(MainActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(View v) {
   // Forwards the click to MainActivity. The clicked view is not used.
   activity.createFromGallery();
 }
}
