/*
 * Handles the notification screen's action bar clicks: a left tap finishes NotificationActivity
 * through the shared slide transition, so it leaves the same way as the back key.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class ActionBarBackListener implements ActionBarBackColorView.ActionBarColorListener {
    final NotificationActivity activity;

    ActionBarBackListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {

    }
}
