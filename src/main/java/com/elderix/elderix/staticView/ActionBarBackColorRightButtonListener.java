/*
 * Forwards a tap on ActionBarBackColorView's right button to ActionBarColorListener.onRightClick.
 * The right-icon listener calls the same method, so the host cannot tell the two controls apart.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarBackColorRightButtonListener implements View.OnClickListener {
    final ActionBarBackColorView view;
    final ActionBarBackColorView.ActionBarColorListener callback;

    ActionBarBackColorRightButtonListener(ActionBarBackColorView view, ActionBarBackColorView.ActionBarColorListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onRightClick();
    }
}
