/*
 * Runs the contextual action bar for selecting gallery items in MainActivity. Delete and share
 * buttons are passed on to the activity. When the bar closes, the activity's reference to it is
 * cleared and the selection is dropped.
 */
package com.ixneren.facezchanger.lib;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class ActionModeCallback implements ActionMode.Callback {
  
 final MainActivity activity;
 
 ActionModeCallback(MainActivity a) {
   activity=a;
 }

 @Override
 public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
   mode.getMenuInflater().inflate(MenuIds.activity_main_action_mode, menu);
   // Returning true lets the action mode start. Returning false would cancel it before it appears.
   return true;
 }

 @Override
 public final void onDestroyActionMode(ActionMode mode) {
   // The reference is cleared before the selection so the activity no longer treats the bar as
   // open once the selection is gone.
   activity.actionMode = null;
   activity.clearSelection();
 }

 @Override
 public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
   // False tells the framework the menu was not changed, so it is not redrawn.
   return false;
 }

 @Override
 public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
   if(item.getItemId() == ViewIds.select_bar_delete) {
     activity.confirmDeleteSelected();
   } else {
     if(item.getItemId() == ViewIds.select_bar_share) {
       activity.shareSelected();
     } else {
       // Other item ids are not handled here, so false lets the framework deal with them.
       return false;
     }
   }
   return true;
 }
}
