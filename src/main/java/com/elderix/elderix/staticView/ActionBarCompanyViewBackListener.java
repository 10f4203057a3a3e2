/*
 * Routes a tap on ActionBarCompanyView's left control to ActionBarCompanyListener.onLeftClick. The
 * same listener also receives the right-icon and setting taps through sibling adapters.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarCompanyViewBackListener implements View.OnClickListener {
    final ActionBarCompanyView view;
    final ActionBarCompanyView.ActionBarCompanyListener callback;

    ActionBarCompanyViewBackListener(ActionBarCompanyView view, ActionBarCompanyView.ActionBarCompanyListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onLeftClick();
    }
}
