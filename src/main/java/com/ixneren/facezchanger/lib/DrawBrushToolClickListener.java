/*
 * Logs a ToolClicked analytics event with "brush", then opens the activity's brush picker.
 */
package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class DrawBrushToolClickListener implements View.OnClickListener {

	final DrawActivity activity;
	
	DrawBrushToolClickListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Log2.analytics.trackEventWithParams("ToolClicked", "brush");
		activity.showBrushPicker();
	}

}
