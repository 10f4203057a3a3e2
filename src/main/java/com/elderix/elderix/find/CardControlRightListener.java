/*
 * Click adapter for the right control of the swipe card bar; the tapped view itself is ignored.
 */
package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards taps to onRightClick.
 */
class CardControlRightListener implements View.OnClickListener {
    final FindSwipeCardControlView cardControl;
    final FindSwipeCardControlView.ControlListener listener;

    CardControlRightListener(FindSwipeCardControlView cardControl, FindSwipeCardControlView.ControlListener listener) {
        this.cardControl = cardControl;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // listener must be non-null by the first tap, or this call throws NullPointerException.
        listener.onRightClick();
    }
}
