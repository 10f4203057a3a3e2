package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards taps to onRightClick, not to a second callback.
 */
class CardControlSecondListener implements View.OnClickListener {
    final FindSwipeCardControlView cardControl;
    final FindSwipeCardControlView.ControlListener listener;

    CardControlSecondListener(FindSwipeCardControlView cardControl, FindSwipeCardControlView.ControlListener listener) {
        this.cardControl = cardControl;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onRightClick();
    }
}
