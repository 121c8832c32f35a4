/*
 * Handles the smudge tool button: logs the click, sets DrawActivity to SMUDGE mode, then shows the
 * smudge tip dialog, passing it 's'.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class SmudgeToolClickListener implements View.OnClickListener {
  final DrawActivity activity;

  SmudgeToolClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "smudge");
    this.activity.setEditMode(DrawTool.SMUDGE);
    this.activity.showTipDialog(LayoutIds.tip_smudge, 's');
  }
}
