package com.ixneren.facezchanger.lib;

import android.view.View;

final class SelectButtonClickListener implements View.OnClickListener {
   final SelectObjectActivity activity;

   SelectButtonClickListener(SelectObjectActivity activity) {
      this.activity = activity;
   }

   /**
    * Delegates to the activity; the clicked view v is not used.
    */
   @Override
   public void onClick(View v) {
      activity.finishWithBuyRequest();
   }
}
