/*
 * A click handler that asks SelectObjectActivity for its new extension pack screen, using the
 * activity passed in at construction.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class GetMoreClickListener implements View.OnClickListener {
   final SelectObjectActivity activity;

   GetMoreClickListener(SelectObjectActivity activity) {
      this.activity = activity;
   }

   /**
    * Delegates to showNewExtensionPack; the clicked view v is not used.
    */
   @Override
   public void onClick(View v) {
      activity.showNewExtensionPack();
   }
}
