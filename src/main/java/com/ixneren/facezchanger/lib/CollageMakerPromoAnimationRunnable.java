/*
 * Runs one step of the promo slideshow. It renders a random collage, slides the current sample out
 * to the left while the incoming view slides in from the right, and schedules the activity's next
 * task.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.TranslateAnimation;

final class CollageMakerPromoAnimationRunnable implements Runnable {
	
	final CollageMakerPromoActivity activity;
	
	CollageMakerPromoAnimationRunnable(CollageMakerPromoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (activity.started) {

			int size = (int) activity.getResources().getDimension(DimenIds.collage_maker_sample_size);
			Bitmap newBitmap = activity.sampleRenderer.buildRandomCollage(size);

			// started is checked again because rendering the collage takes time, and the activity
			// may have stopped in the meantime.
			if (activity.started) {
				activity.incomingView.setImageBitmap(newBitmap);
				
				TranslateAnimation outAnimation = new TranslateAnimation(0, -activity.sampleView.getWidth(), 0, 0);
				outAnimation.setDuration(300);
				TranslateAnimation inAnimation = new TranslateAnimation(activity.sampleView.getWidth(), 0, 0, 0);
				inAnimation.setAnimationListener(new CollageAnimationListener(this, newBitmap));
				inAnimation.setDuration(300);
				
				activity.sampleView.startAnimation(outAnimation);
				
				activity.incomingView.setVisibility(View.VISIBLE);
				activity.incomingView.startAnimation(inAnimation);
				
				// The next task is scheduled only on this path, so once started is false no
				// further step is queued from here.
				activity.handler.postDelayed(activity.nextSampleTask, 7000);
			}
		}
	}
}
