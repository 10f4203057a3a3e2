package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the reload button to onRightClick.
 */
class ActionBarBackViewReloadListener implements View.OnClickListener {
    final ActionBarBackView view;
    final ActionBarBackView.ActionBarListener callback;

    ActionBarBackViewReloadListener(ActionBarBackView view, ActionBarBackView.ActionBarListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onRightClick();
    }
}
