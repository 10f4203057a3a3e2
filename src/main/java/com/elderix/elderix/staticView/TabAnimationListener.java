/*
 * Finishes a tab switch on TabHostControlView. When the animation ends, it clears it from the
 * animated view. It then compares the target tab by identity to set selectedIndex to 2, 1 or 0 and
 * highlight the matching underline.
 */
package com.elderix.elderix.staticView;

import android.view.View;
import android.view.animation.Animation;

class TabAnimationListener implements Animation.AnimationListener {
    final TabHostControlView controlView;
    final View animatedView, targetTab;

    TabAnimationListener(TabHostControlView view, View animatedView, View targetTab) {
        this.controlView = view;
        this.animatedView = animatedView;
        this.targetTab = targetTab;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animatedView.clearAnimation();
        if (targetTab == controlView.rightTab) {
            controlView.selectedIndex = 2;
            controlView.updateLines(controlView.rightLine);
        } else if (targetTab == controlView.centerTab) {
            controlView.selectedIndex = 1;
            controlView.updateLines(controlView.centerLine);
        } else {
            controlView.selectedIndex = 0;
            controlView.updateLines(controlView.leftLine);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
