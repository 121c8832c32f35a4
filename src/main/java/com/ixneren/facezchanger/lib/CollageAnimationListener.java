/*
 * Listens to the incoming slide animation of the collage promo; when the slide ends, the sample
 * view takes the new bitmap and the incoming view is hidden.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

final class CollageAnimationListener implements Animation.AnimationListener{

	final CollageMakerPromoAnimationRunnable parent;
	final Bitmap bitmap;
	
	CollageAnimationListener(CollageMakerPromoAnimationRunnable parent, Bitmap bitmap) {
		this.parent = parent;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		parent.activity.sampleView.setImageBitmap(bitmap);
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The bitmap is swapped before incomingView is hidden, so the sample view already shows
		// the new collage when the slide stops.
		parent.activity.sampleView.setImageBitmap(bitmap);
		parent.activity.incomingView.setVisibility(View.GONE);
	}
}
