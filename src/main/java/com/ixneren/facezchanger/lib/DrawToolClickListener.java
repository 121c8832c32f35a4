/*
 * Switches the drawing screen to the DRAW tool after logging the click.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class DrawToolClickListener implements View.OnClickListener {
  final DrawActivity activity;

  DrawToolClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "draw");
    // The brush is set from the color button's current color and the activity's brush index before
    // the mode changes.
    this.activity.drawView.setBrush(this.activity.colorButton.getColor(), this.activity.brushIndex);
    this.activity.setEditMode(DrawTool.DRAW);
  }
}
