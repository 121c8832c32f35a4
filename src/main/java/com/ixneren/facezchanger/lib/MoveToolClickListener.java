/*
 * Handles the move tool button: logs the click, puts DrawActivity in MOVE mode, then shows the
 * move, scale and rotate tip dialog, passing it 'm'.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class MoveToolClickListener implements View.OnClickListener {
  final DrawActivity activity;

  MoveToolClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "move");
    this.activity.setEditMode(DrawTool.MOVE);
    this.activity.showTipDialog(LayoutIds.dialog_tip_move_scale_rotate, 'm');
  }
}
