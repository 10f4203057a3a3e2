/*
 * Forwards every click to the listener's onLeftClick. The view passed in is kept in a field but is
 * never read here, and a null listener would throw on click.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarBackClickListener implements View.OnClickListener {
    final ActionBarBackColorView view;
    final ActionBarBackColorView.ActionBarColorListener listener;

    ActionBarBackClickListener(ActionBarBackColorView view, ActionBarBackColorView.ActionBarColorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onLeftClick();
    }
}
