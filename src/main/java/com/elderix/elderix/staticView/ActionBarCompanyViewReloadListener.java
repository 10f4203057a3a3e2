package com.elderix.elderix.staticView;

import android.view.View;

/**
 * Forwards a tap on the reload button to onRightClick.
 */
class ActionBarCompanyViewReloadListener implements View.OnClickListener {
    final ActionBarCompanyView view;
    final ActionBarCompanyView.ActionBarCompanyListener callback;

    ActionBarCompanyViewReloadListener(ActionBarCompanyView view, ActionBarCompanyView.ActionBarCompanyListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onRightClick();
    }
}
