/*
 * Sends a tap on ActionBarBackView's left control to ActionBarListener.onLeftClick. What leaving
 * the screen means is decided by the listener the host supplied.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarBackViewBackListener implements View.OnClickListener {
    final ActionBarBackView view;
    final ActionBarBackView.ActionBarListener callback;

    ActionBarBackViewBackListener(ActionBarBackView view, ActionBarBackView.ActionBarListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onLeftClick();
    }
}
