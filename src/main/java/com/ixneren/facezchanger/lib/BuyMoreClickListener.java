/*
 * A click handler that passes the buy-more request to SelectObjectActivity.finishWithBuyRequest,
 * keeping only a reference to that activity.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

final class BuyMoreClickListener implements View.OnClickListener {
   final SelectObjectActivity activity;

   BuyMoreClickListener(SelectObjectActivity activity) {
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
