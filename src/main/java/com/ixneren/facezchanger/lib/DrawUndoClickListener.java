package com.ixneren.facezchanger.lib;

import android.view.View;

import com.ixneren.common.android.Log2;

final class DrawUndoClickListener implements View.OnClickListener {

	final DrawActivity activity;
	
	DrawUndoClickListener(DrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Log2.analytics.trackEventWithParams("ToolClicked", "undo");
		DrawView drawView = activity.drawView;
		// Undo runs on the view's executor. updateUndoRedo is called right after it is queued.
		drawView.executor.execute(new UndoRunnable(drawView));
		activity.updateUndoRedo();
	}

}
