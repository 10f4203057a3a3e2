/*
 * Action-bar handler for the record screen. The left button finishes the activity with a slide
 * transition, and the right button's method is empty, so it does nothing.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class OwnerRecordBackListener implements ActionBarBackColorView.ActionBarColorListener {
    final OwnerRecordActivity activity;

    OwnerRecordBackListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(this.activity);
    }

    @Override
    public void onRightClick() {

    }
}
