/*
 * A dialog button handler that calls MainActivity.deleteSelected; the activity decides which items
 * count as selected.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
  
 final MainActivity activity;
 
 DeleteConfirmListener(MainActivity a) {
   activity=a;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
   // Runs the same MainActivity action whichever dialog button was pressed.
   activity.deleteSelected();
 }
}
