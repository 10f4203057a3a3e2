/*
 * Serves as the action-bar callback for ExpectedPositionDetailActivity. The left button finishes
 * the activity with the slide transition, and the right button is ignored.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class ExpectedPositionDetailBackCallback implements ActionBarBackColorView.ActionBarColorListener {
    final ExpectedPositionDetailActivity activity;

    ExpectedPositionDetailBackCallback(ExpectedPositionDetailActivity activity) {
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
