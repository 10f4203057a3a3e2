/*
 * Forwards a tap on ActionBarCompanyView's setting control to
 * ActionBarCompanyListener.onSettingClick; it is the only adapter in this set that calls that
 * method.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class ActionBarCompanyViewSettingListener implements View.OnClickListener {
    final ActionBarCompanyView view;
    final ActionBarCompanyView.ActionBarCompanyListener callback;

    ActionBarCompanyViewSettingListener(ActionBarCompanyView view, ActionBarCompanyView.ActionBarCompanyListener listener) {
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        callback.onSettingClick();
    }
}
