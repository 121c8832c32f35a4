/*
 * Queues a RedoRunnable on the view's executor and refreshes the undo and redo controls at once.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class RedoClickListener implements View.OnClickListener {
  final DrawActivity activity;

  RedoClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "redo");
    activity.drawView.executor.execute(new RedoRunnable(activity.drawView));
    // This refresh may run before the redo itself; RedoUiRunnable refreshes again afterwards.
    activity.updateUndoRedo();
  }
}
