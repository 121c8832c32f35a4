/*
 * Click handler for the color tool: logs a ToolClicked analytics event tagged "color" and asks the
 * owning DrawActivity to show its color picker.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class ColorToolClickListener implements View.OnClickListener {
  final DrawActivity activity;

  ColorToolClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "color");
    this.activity.showColorPicker();
  }
}
