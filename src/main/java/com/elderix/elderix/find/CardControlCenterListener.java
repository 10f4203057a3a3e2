/*
 * Click adapter for the center control of the swipe card bar: every tap, whatever view it lands
 * on, goes to the ControlListener given at construction.
 */
package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards taps to onCenterClick.
 */
class CardControlCenterListener implements View.OnClickListener {
    final FindSwipeCardControlView cardControl;
    final FindSwipeCardControlView.ControlListener listener;

    CardControlCenterListener(FindSwipeCardControlView cardControl, FindSwipeCardControlView.ControlListener listener) {
        this.cardControl = cardControl;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // listener is not checked for null, so it must be set before the first tap or this throws
        // NullPointerException.
        listener.onCenterClick();
    }
}
