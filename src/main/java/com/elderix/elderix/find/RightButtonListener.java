package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards a tap on the right button of SwipeCardControlView to onRightClick.
 * The listener must be set before any tap.
 */
class RightButtonListener implements View.OnClickListener {
    final SwipeCardControlView controlView;

    RightButtonListener(SwipeCardControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        // Reads controlView.listener on each tap, so replacing that listener changes what later
        // taps do.
        controlView.listener.onRightClick();
    }
}
