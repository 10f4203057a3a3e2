package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards a tap on the left button of SwipeCardControlView to onLeftClick.
 * The listener must be set before any tap.
 */
class LeftButtonListener implements View.OnClickListener {
    final SwipeCardControlView controlView;

    LeftButtonListener(SwipeCardControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at each tap, so it may be set after this object is made.
        controlView.listener.onLeftClick();
    }
}
