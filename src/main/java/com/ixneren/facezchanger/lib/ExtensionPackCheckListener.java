/*
 * Saves the checkbox state as the notifications preference as soon as it changes.
 */
package com.ixneren.facezchanger.lib;

import android.widget.CompoundButton;

final class ExtensionPackCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  
 final NewExtensionPackActivity activity;
 
 ExtensionPackCheckListener(NewExtensionPackActivity a) {
   activity=a;
 }

 @Override
 public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
   activity.prefs.notificationsEnabled = flag;
   // The preference is saved on every toggle, so the change is kept even if the screen is closed
   // right away.
   activity.prefs.save();
 }
}
