package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards a tap on the middle button of SwipeCardControlView to onCenterClick.
 * The listener must be set before any tap.
 */
class MiddleButtonListener implements View.OnClickListener {
    final SwipeCardControlView controlView;

    MiddleButtonListener(SwipeCardControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored. The listener is looked up again on every tap.
        controlView.listener.onCenterClick();
    }
}
