/*
 * Serves as the action-bar callback for ExpectedPositionActivity. The left button closes the
 * activity with the slide transition, and the right button does nothing.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class ExpectedPositionBackCallback implements ActionBarBackColorView.ActionBarColorListener {
    final ExpectedPositionActivity activity;

    ExpectedPositionBackCallback(ExpectedPositionActivity activity) {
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
