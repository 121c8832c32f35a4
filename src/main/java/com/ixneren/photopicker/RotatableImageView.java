/*
 * An ImageView whose image matrix is rebuilt every time its frame is set. The drawable is scaled
 * by the larger of the two frame-to-image ratios so it covers the frame, then rotated by
 * rotateAngle about the frame's center. A new angle takes effect only at the next setFrame, and a
 * drawable must be set by then.
 */
package com.ixneren.photopicker;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * An ImageView that scales the image to fill its frame and rotates it by a set angle.
 */
public final class RotatableImageView extends ImageView {
	private int rotateAngle = 0;
	
	public RotatableImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}
	
	final int getRotateAngle() {
		return rotateAngle;
	}

	final void setRotateAngle(int rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	@Override
	protected final boolean setFrame(int l, int t, int r, int b) {
		int frameWidth = r - l;
		int frameHeight = b - t;
		int imageWidth = getDrawable().getIntrinsicWidth();
		int imageHeight = getDrawable().getIntrinsicHeight();
		
		if (frameWidth > 0 && frameHeight > 0) {
			Matrix matrix = getImageMatrix();
			// For example a 200x100 frame and a 100x100 image give scale 2, so the image becomes
			// 200x200 and half its height falls outside the frame.
			float scale = Math.max((float)frameWidth / imageWidth, (float)frameHeight / imageHeight);
			matrix.reset();
			matrix.postTranslate(-imageWidth * 0.5f, -imageHeight * 0.5f);
			matrix.postScale(scale, scale);
			matrix.postRotate(rotateAngle);
			matrix.postTranslate(frameWidth * 0.5f, frameHeight * 0.5f);
			setImageMatrix(matrix);
		}
		
		return super.setFrame(l, t, r, b);
	}
}
