/*
 * Turns a tap on a grid entry into the activity's result: it puts one extra into a fresh Intent
 * chosen by the entry's type, sets RESULT_OK and finishes the activity.
 */
package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ObjectItemClickListener implements AdapterView.OnItemClickListener {
   final SelectObjectActivity activity;

   ObjectItemClickListener(SelectObjectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent i = new Intent();
      ObjectItem item = this.activity.items.get(position);
      // Exactly one of "on", "op" or "bc" is set per tap, so the three cases can be told apart by
      // which key the result carries; a locked entry also returns RESULT_OK.
      switch (item.type) {
         case BUILTIN:
            i.putExtra("on", item.builtinItem.name);
            break;
         case ADDON_PACKAGE:
            i.putExtra("op", item.addonPath);
            break;
         case LOCKED_THUMBNAIL:
            i.putExtra("bc", true);
            break;
      }

      this.activity.setResult(Activity.RESULT_OK, i);
      this.activity.finish();
   }
}
