package com.ixneren.photopicker;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the overlay only while an animation runs; after it, the overlay is View.INVISIBLE, which
 * keeps its layout space.
 */
final class AnimationVisibilityListener implements Animation.AnimationListener {
    final PhotoPickerActivity activity;

    AnimationVisibilityListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.animationOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.animationOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
