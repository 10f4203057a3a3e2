/*
 * Pairs ActionBarBackView's right button with its ActionBarListener, so the tap reaches the host
 * without the view handling it itself.
 */
package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the right button to onRightClick.
 */
class ActionBarBackViewRightButtonListener implements View.OnClickListener {
    final ActionBarBackView view;
    final ActionBarBackView.ActionBarListener callback;

    ActionBarBackViewRightButtonListener(ActionBarBackView view, ActionBarBackView.ActionBarListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // No arguments are passed, so the host learns only that the right button was pressed.
        callback.onRightClick();
    }
}
