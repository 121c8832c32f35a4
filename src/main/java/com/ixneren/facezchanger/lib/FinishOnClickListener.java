/*
 * Dialog button handler that closes the owning DrawActivity whichever button was pressed, since
 * the button index is ignored.
 */
package com.ixneren.facezchanger.lib;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
  final DrawActivity activity;

  FinishOnClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
