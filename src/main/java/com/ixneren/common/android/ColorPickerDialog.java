/*
 * Builds a title-less color chooser entirely in code. A square color picker sits above a row of
 * eight palette swatches, with Cancel and OK buttons below. The OK button's icon is a square
 * painted through a shared Paint and Canvas, and the picker and swatch listeners receive these so
 * they can repaint it as the color changes. OK passes the picker's current color to the listener
 * and dismisses; Cancel only dismisses.
 */
package com.ixneren.common.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

public final class ColorPickerDialog extends Dialog {
	/**
	 * Color the picker starts on; it also fills both button icons when the dialog is built.
	 */
	private int initialColor;
	/**
	 * Package-private so ConfirmClickListener can report the chosen color through it.
	 */
	ColorSelectedListener listener;
	
	/**
	 * Each entry becomes one swatch button, in this order from left to right.
	 */
	private static final int[] PALETTE_COLORS = {
		Color.BLACK,
		0xffc0c0c0,
		Color.WHITE,
		
		0xff33b5e5,
		0xffc58be2,
		0xff99cc00,
		
		0xffffbd21,
		0xffff4444,
	};

	public ColorPickerDialog(Context context, int initialColor, ColorSelectedListener listener) {
		super(context);
		this.initialColor = initialColor;
		this.listener = listener;
	}

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which happens later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Context context = getContext();
        
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(0xff555555);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        
        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The button bar has a fixed height of 48dp and spans the dialog's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,(int) DisplayUtil.dpToPx(context,48));
        buttonsLayout.setLayoutParams(layoutParams);
        
        
        View horizontalSeparator = new View(context);
        LinearLayout.LayoutParams paramsHorizontalSeparator = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,(int) DisplayUtil.dpToPx(context,1));
        horizontalSeparator.setBackgroundColor(0xff808080);
        horizontalSeparator.setLayoutParams(paramsHorizontalSeparator);
        
        // Each button gets its own StateListDrawable, because a drawable keeps one pressed state
        // and sharing it would highlight both buttons together.
        StateListDrawable background = new StateListDrawable();
	    background.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable( 0xff287795));
	    background.addState( new int[] {}, new ColorDrawable( 0x00000000 ) );
        
        //----- Ok button
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.FILL_PARENT);
        // Zero width with weight 1, shared by both buttons, splits the bar equally on either side
        // of the 1dp separator.
        params.weight = 1f;
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setLayoutParams(params);
        okButton.setBackgroundDrawable(background);
        okButton.setTextColor(Color.WHITE);
        okButton.setTextSize(14);
        
        int iconSize = (int) DisplayUtil.dpToPx(context, 36);
        // The icon square starts out in the initial color; paint and canvas are then handed to the
        // listeners, which change the color afterwards.
        int confirmButtonIconColor = initialColor;
        
        // Each icon has its own bitmap, so repainting through canvas changes only the OK button's
        // icon.
        Bitmap iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(iconBitmap);
        Paint paint = new Paint();
        paint.setColor(confirmButtonIconColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0,iconSize, iconSize, paint);
        BitmapDrawable colorDrawable = new BitmapDrawable(iconBitmap);
        
        okButton.setCompoundDrawablesWithIntrinsicBounds(colorDrawable, null, null, null);
        
        //----- Cancel button
        View verticalSeparator = new View(context);
        LinearLayout.LayoutParams paramsVerticalSeparator = new LinearLayout.LayoutParams((int) DisplayUtil.dpToPx(context,1),LinearLayout.LayoutParams.FILL_PARENT);
        verticalSeparator.setBackgroundColor(0xff808080);
        verticalSeparator.setLayoutParams(paramsVerticalSeparator);
        
        StateListDrawable backgroundCancel = new StateListDrawable();
        backgroundCancel.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable( 0xff287795 ) );
        backgroundCancel.addState( new int[] {}, new ColorDrawable( 0x00000000 ) );
                
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setLayoutParams(params);
        cancelButton.setBackgroundDrawable(backgroundCancel);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTextSize(14);
        
        Bitmap cancelIconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.RGB_565);
        Canvas cancelCanvas = new Canvas(cancelIconBitmap);
        // Reuses the same paint while it still holds initialColor. The Cancel icon is painted once
        // and keeps that color.
        cancelCanvas.drawRect(0,0,iconSize, iconSize, paint);
        BitmapDrawable cancelColorDrawable = new BitmapDrawable(cancelIconBitmap);
        cancelButton.setCompoundDrawablesWithIntrinsicBounds(cancelColorDrawable, null, null, null);
        
        //------ Color area
        LinearLayout colorPickLayout = new LinearLayout(context);
        colorPickLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) DisplayUtil.dpToPx(context, 12);
        colorPickLayout.setPadding(padding, padding, padding, padding);
        colorPickLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
	    ColorPickerView colorPickerView = new ColorPickerView(context, initialColor); 
	    // The picker is a fixed 220dp square, converted to pixels for this screen.
	    int colorPickerSize = (int) DisplayUtil.dpToPx(context, 220); 
	    colorPickerView.setLayoutParams(new ViewGroup.LayoutParams(colorPickerSize, colorPickerSize));
	    // Gets the same paint, canvas, icon size and OK button as the swatch listeners, so both
	    // can drive the OK icon.
	    colorPickerView.setOnColorChangeListener(new PickerColorListener(this, paint, canvas, iconSize, okButton));
	    
	    TableLayout paletteView = new TableLayout(context);
	    // Shrinking and stretching every column together gives the eight swatches equal widths
	    // across the 28dp-high row.
	    paletteView.setShrinkAllColumns(true);
	    paletteView.setStretchAllColumns(true);
	    int verticalPadding = (int)DisplayUtil.dpToPx(context,  4);
	    paletteView.setPadding(0, 0, 0, verticalPadding);
	    TableLayout.LayoutParams paletteParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, (int)DisplayUtil.dpToPx(context, 28));
	    paletteView.setLayoutParams(paletteParams);
	    
	    TableRow paletteRow = new TableRow(context);
	       
	    

	    // Each swatch listener captures its own color but shares paint and canvas with the others.
	    for (int c : PALETTE_COLORS) {
	        Button b = new Button(context);
	        b.setBackgroundColor(c);
	        b.setOnClickListener(
                new PaletteSwatchClickListener(this, paint, c, colorPickerView, canvas, iconSize, okButton)
            );
	        paletteRow.addView(b);
	    }
	        
		paletteView.addView(paletteRow);
        
        // Children are added in display order: Cancel, then the separator, then OK.
        buttonsLayout.addView(cancelButton);
        buttonsLayout.addView(verticalSeparator);
        buttonsLayout.addView(okButton);
        
        layout.addView(colorPickLayout);
        colorPickLayout.addView(colorPickerView);
        layout.addView(paletteView);
        layout.addView(horizontalSeparator);
        layout.addView(buttonsLayout);
        
        setContentView(layout);
        
        cancelButton.setOnClickListener(new DismissClickListener(this));
        
        // The color is read when OK is clicked, not when the dialog opens.
        okButton.setOnClickListener(new ConfirmClickListener(this, colorPickerView));
		  
    }
}
