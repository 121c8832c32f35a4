package com.ixneren.textpicker;

import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a panel and sets its menu icon once the slide-out animation ends.
 */
final class PanelHideAnimationEnd implements Animation.AnimationListener {
    private final View view;
    private final MenuItem item;
    private final int iconId;

    PanelHideAnimationEnd(View view, MenuItem item, int iconId) {
        this.view = view;
        this.item = item;
        this.iconId = iconId;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        item.setIcon(iconId);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
