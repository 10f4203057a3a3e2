package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the retry button to onRightClick.
 */
class ActionBarBackColorRetryListener implements View.OnClickListener {
    final ActionBarBackColorView view;
    final ActionBarBackColorView.ActionBarColorListener callback;

    ActionBarBackColorRetryListener(ActionBarBackColorView view, ActionBarBackColorView.ActionBarColorListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onRightClick();
    }
}
