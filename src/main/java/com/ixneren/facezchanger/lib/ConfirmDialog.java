/*
 * Builds an untitled dialog from a layout the caller gives and records whether OK was pressed
 * before it dismisses.
 */
package com.ixneren.facezchanger.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ConfirmDialog extends Dialog implements
		android.view.View.OnClickListener {

	boolean confirmed;

	public ConfirmDialog(final Context context, final int layout) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);

		// The layout must contain an ok view; a cancel view is optional.
		final View ok = findViewById(ViewIds.ok);
		ok.setOnClickListener(this);
		final View cancel = findViewById(ViewIds.cancel);
		if (cancel != null) {
			cancel.setOnClickListener(this);
		}
	}

	@Override
	public final void onClick(final View v) {
		// Only a click on ok sets confirmed to true; a click on cancel sets it to false.
		confirmed = v.getId() == ViewIds.ok;
		dismiss();
	}
}
