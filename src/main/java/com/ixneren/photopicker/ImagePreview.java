package com.ixneren.photopicker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows an image picked outside the picker over the whole screen until touched, after adding it to
 * the selected bar.
 */
final class ImagePreview implements View.OnClickListener {
	final PhotoPickerActivity activity;
	final FrameLayout overlay;
	final RotatableImageView imageView;

	ImagePreview(PhotoPickerActivity activity) {
		this.activity = activity;
		overlay = new FrameLayout(activity);
		overlay.setBackgroundColor(0xdd000000);
		overlay.setVisibility(View.GONE);
		overlay.setOnClickListener(this);
		imageView = new RotatableImageView(activity);
		overlay.addView(imageView);
		TextView hint = new TextView(activity);
		hint.setText(R.string.photopicker_touch_to_dismiss);
		hint.setTextColor(Color.WHITE);
		overlay.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	void showImage(Bitmap bitmap, String key, int appearTimeMs, int rotation) {
		activity.selectedImagesView.addImage(bitmap, key, rotation, appearTimeMs);
		imageView.setImageBitmap(bitmap);
		imageView.setRotateAngle(rotation);
		imageView.requestLayout();
		overlay.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		overlay.setVisibility(View.GONE);
	}
}
