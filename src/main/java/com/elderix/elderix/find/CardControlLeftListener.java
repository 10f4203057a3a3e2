/*
 * Click adapter for the left control of the swipe card bar that sends every tap to the
 * ControlListener's onLeftClick, regardless of which view was tapped.
 */
package com.elderix.elderix.find;

import android.view.View;

class CardControlLeftListener implements View.OnClickListener {
    final FindSwipeCardControlView cardControl;
    final FindSwipeCardControlView.ControlListener listener;

    CardControlLeftListener(FindSwipeCardControlView cardControl, FindSwipeCardControlView.ControlListener listener) {
        this.cardControl = cardControl;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLeftClick();
    }
}
