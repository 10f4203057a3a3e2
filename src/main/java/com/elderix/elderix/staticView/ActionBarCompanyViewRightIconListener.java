/*
 * One of three click adapters for ActionBarCompanyView, each bound to the same
 * ActionBarCompanyListener.
 */
package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the right icon to onRightClick.
 */
class ActionBarCompanyViewRightIconListener implements View.OnClickListener {
    final ActionBarCompanyView view;
    final ActionBarCompanyView.ActionBarCompanyListener callback;

    ActionBarCompanyViewRightIconListener(ActionBarCompanyView view, ActionBarCompanyView.ActionBarCompanyListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // Delegates straight to the host, and no state of the view changes here.
        callback.onRightClick();
    }
}
