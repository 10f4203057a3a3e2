/*
 * Forwards a tap on ActionBarBackColorView's left control to the host's
 * ActionBarColorListener.onLeftClick. It holds both the view and the callback it was built with.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarBackColorBackListener implements View.OnClickListener {
    final ActionBarBackColorView view;
    final ActionBarBackColorView.ActionBarColorListener callback;

    ActionBarBackColorBackListener(ActionBarBackColorView view, ActionBarBackColorView.ActionBarColorListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onLeftClick();
    }
}
