/*
 * Click adapter installed on ActionBarBackColorView's right icon, bound to the same callback type
 * as the right-button adapter.
 */
package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the right icon to onRightClick.
 */
class ActionBarBackColorRightIconListener implements View.OnClickListener {
    final ActionBarBackColorView view;
    final ActionBarBackColorView.ActionBarColorListener callback;

    ActionBarBackColorRightIconListener(ActionBarBackColorView view, ActionBarBackColorView.ActionBarColorListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback is read on each tap, so it must be non-null by then.
        callback.onRightClick();
    }
}
