package com.ixneren.facezchanger.lib;

import android.view.View;

final class MainActivityThirdClickListener implements View.OnClickListener {
  
 final MainActivity activity;
 
 MainActivityThirdClickListener(MainActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(View v) {
   // Forwards the click to MainActivity. The clicked view is not used.
   activity.createFromCamera();
 }
}
