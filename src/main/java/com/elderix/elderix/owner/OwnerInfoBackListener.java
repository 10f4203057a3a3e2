package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackView;

/**
 * Action-bar handler for the info screen. A left tap closes the activity with a slide animation,
 * while a right tap is ignored because its method body is empty.
 */
class OwnerInfoBackListener implements ActionBarBackView.ActionBarListener {

    final OwnerInfoActivity activity;

    OwnerInfoBackListener(OwnerInfoActivity ownerInfoActivity) {
        this.activity = ownerInfoActivity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(this.activity);
    }

    @Override
    public void onRightClick() {
    }
}
