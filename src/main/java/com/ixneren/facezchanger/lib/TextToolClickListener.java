/*
 * Logs a text tool click and hands off to DrawActivity.pickText; unlike the drawing tools it sets
 * no edit mode itself.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class TextToolClickListener implements View.OnClickListener {
  final DrawActivity activity;

  TextToolClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "text");
    this.activity.pickText();
  }
}
