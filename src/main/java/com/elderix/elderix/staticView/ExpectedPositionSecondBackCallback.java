/*
 * Serves as the action-bar callback for ExpectedPositionSecondActivity. The left button finishes
 * the activity with the slide transition, and the right button has no effect.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class ExpectedPositionSecondBackCallback implements ActionBarBackColorView.ActionBarColorListener {
    final ExpectedPositionSecondActivity activity;

    ExpectedPositionSecondBackCallback(ExpectedPositionSecondActivity activity) {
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
