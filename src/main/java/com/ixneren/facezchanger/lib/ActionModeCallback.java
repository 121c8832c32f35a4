package com.ixneren.facezchanger.lib;

import android.support.v7.c.a;
import android.view.Menu;
import android.view.MenuItem;

final class ActionModeCallback implements android.support.v7.c.b {
  
 final MainActivity activity;
 
 ActionModeCallback(MainActivity a) {
   activity=a;
 }

 @Override
 public final boolean a(a mode, Menu menu) {
   mode.a().inflate(MenuIds.activity_main_action_mode, menu);
   return true;
 }

 @Override
 public final void a(a mode) {
   // Both MainActivity calls run in this order.
   activity.actionMode = null;
   activity.clearSelection();
 }

 @Override
 public final boolean b(a mode, Menu menu) {
   return false;
 }

 @Override
 public final boolean a(a mode, MenuItem item) {
   // Only delete and share are handled here. Any other item id returns false, so it is not
   // consumed.
   if(item.getItemId() == ViewIds.select_bar_delete) {
     activity.confirmDeleteSelected();
   } else {
     if(item.getItemId() == ViewIds.select_bar_share) {
       activity.shareSelected();
     } else {
       return false;
     }
   }
   return true;
 }
}
