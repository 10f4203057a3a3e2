/*
 * Completes a tab indicator switch when its animation ends, settling which underline under the
 * action bar buttons stays visible.
 */
package com.elderix.elderix.find;

import android.view.View;
import android.view.animation.Animation;

class SelectTabAnimationListener implements Animation.AnimationListener {
    final FindActionBarSelectView selectView;
    final View view;

    SelectTabAnimationListener(FindActionBarSelectView selectView, View view) {
        this.selectView = selectView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared on the line that is being hidden, before visibilities are set;
        // the tapped view is compared to leftButton by identity.
        if (view == selectView.leftButton) {
            selectView.rightLine.clearAnimation();
        } else {
            selectView.leftLine.clearAnimation();
        }
        // Tapping the left button shows leftLine and hides rightLine; any other view does the
        // reverse.
        selectView.rightLine.setVisibility(view == selectView.leftButton ? View.GONE : View.VISIBLE);
        selectView.leftLine.setVisibility(view == selectView.leftButton ? View.VISIBLE : View.GONE);
    }
}
