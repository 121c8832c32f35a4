/*
 * Draws a resource bitmap scaled to fit and centred, and can add a badge in the view's
 * bottom-right corner. The drawing matrix is rebuilt lazily on the next draw after a new bitmap is
 * loaded or the size changes.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

final class FitBitmapView extends View {
	private Matrix matrix = new Matrix();
	Bitmap bitmap = null;
	boolean matrixDirty = true;
	boolean showOverlay;
	final SelectObjectActivity  activity;
	
	public FitBitmapView(final SelectObjectActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	public final void loadBitmap(final int resourceId) {
		this.bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		this.showOverlay = false;
		// Clearing showOverlay means a caller who wants the badge must set it again after each
		// load.
		matrixDirty = true;
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		matrixDirty = true;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// Nothing is drawn until layout gives a non-zero size and a bitmap is loaded.
		if (getWidth() != 0 && getHeight() != 0 && this.bitmap != null) {
			if (matrixDirty) {
				matrix.reset();
				final int bmpWidth = this.bitmap.getWidth();
				final int bmpHeight = this.bitmap.getHeight();

				// The scale is uniform and set by the tighter axis: a 200x200 bitmap in a 1000x500
				// view gets min(5, 2.5) = 2.5 and fills a centred 500x500 area. The scale can also
				// exceed 1, enlarging the bitmap.
				final float shrinkScale = Math
						.min((float) this.getWidth() / bmpWidth, (float) this.getHeight()
								/ bmpHeight);

				matrix.postTranslate(-bmpWidth / 2, -bmpHeight / 2);
				matrix.postScale(shrinkScale, shrinkScale);
				matrix.postTranslate(this.getWidth() / 2, this.getHeight() / 2);
				matrixDirty = false;
			}

			canvas.drawBitmap(this.bitmap, matrix, null);
			
			if (showOverlay) {
				// The badge is decoded once and kept on the activity for reuse.
				if (activity.newBadge == null) {
					activity.newBadge = BitmapFactory.decodeResource(getResources(), TextureDrawables.new_object);
				}
				canvas.drawBitmap(activity.newBadge, getWidth() - activity.newBadge.getWidth(), getHeight() - activity.newBadge.getHeight(), null);
				
			}
		}
	}

}
