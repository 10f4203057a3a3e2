package com.elderix.elderix.find;

import android.view.View;

/**
 * Forwards taps to onCenterClick, not to a third callback.
 */
class CardControlThirdListener implements View.OnClickListener {
    final FindSwipeCardControlView cardControl;
    final FindSwipeCardControlView.ControlListener listener;

    CardControlThirdListener(FindSwipeCardControlView cardControl, FindSwipeCardControlView.ControlListener listener) {
        this.cardControl = cardControl;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onCenterClick();
    }
}
