package com.ixneren.photopicker;

import android.view.animation.Animation;

/**
 * Shows the overlay only while an animation runs; 0 is View.VISIBLE, 4 is View.INVISIBLE, which
 * keeps its layout space.
 */
final class AnimationVisibilityListener implements Animation.AnimationListener {
    final PhotoPickerActivity activity;

    AnimationVisibilityListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.animationOverlay.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.animationOverlay.setVisibility(4);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
