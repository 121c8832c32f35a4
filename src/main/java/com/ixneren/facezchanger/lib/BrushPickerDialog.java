/*
 * Shows an untitled dialog with one button per brush preset. A tap stores that brush's index in
 * selected, refreshes the icons and dismisses the dialog, and the dismiss listener then reads
 * selected.
 */
package com.ixneren.facezchanger.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

public final class BrushPickerDialog extends Dialog implements View.OnClickListener {

	/**
	 * An entry's position in this array is the brush index passed to BrushStyle.getBrush, so this
	 * order must match the presets there.
	 */
	private static int brushIds[] = new int[] {
		ViewIds.brush_0,
		ViewIds.brush_1,
		ViewIds.brush_2,
		ViewIds.brush_3,
		ViewIds.brush_4
		};
	
	int selected;
	
	public BrushPickerDialog(Context context, int selected) {
		super(context);
		this.selected = selected;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(LayoutIds.dialog_brushes);
		
		for (int i =0; i < brushIds.length; i++) {
			ImageButton brushButton = (ImageButton)findViewById(brushIds[i]);
			brushButton.setOnClickListener(this);
		}
		
		updateIcons();
	}

	private void updateIcons() {
		for (int i =0; i < brushIds.length; i++) {
			ImageButton brushButton = (ImageButton)findViewById(brushIds[i]);
			// The chosen brush shows its normal icon and every other button shows its inactive
			// icon.
			if (i == selected) {
				brushButton.setImageResource(BrushStyle.getBrush(i).normalIcon);
			} else {
				brushButton.setImageResource(BrushStyle.getBrush(i).inactiveIcon);
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// A tap on a view whose id is not in brushIds changes nothing and does not dismiss the
		// dialog.
		for (int i =0; i < brushIds.length; i++) {
			if (v.getId() == brushIds[i]) {
				selected = i;
				updateIcons();
				dismiss();
				break;
			}
		}
	}

}
