/*
 * Logs an objectPicker tool click and hands off to DrawActivity.pickObject, which
 * ProductDownloadTask also calls after a download when a purchase is pending.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class ObjectPickerClickListener implements View.OnClickListener {
  final DrawActivity activity;

  ObjectPickerClickListener(DrawActivity drawActivity) {
    this.activity = drawActivity;
  }

  @Override
  public final void onClick(View v) {
    Log2.analytics.trackEventWithParams("ToolClicked", "objectPicker");
    this.activity.pickObject();
  }
}
