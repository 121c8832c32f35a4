package com.ixneren.facezchanger.lib;

import android.view.View;

final class MainActivitySecondClickListener implements View.OnClickListener {
  
 final MainActivity activity;
 
 MainActivitySecondClickListener(MainActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(View v) {
   // Forwards the click to MainActivity. The clicked view is not used.
   activity.createFromWeb();
 }
}
