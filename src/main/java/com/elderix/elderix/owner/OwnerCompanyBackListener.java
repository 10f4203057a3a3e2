/*
 * Action-bar handler for the company screen. The left button finishes the activity with a slide
 * transition, and the right button is left empty, so tapping it has no effect.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class OwnerCompanyBackListener implements ActionBarBackColorView.ActionBarColorListener {

    final OwnerCompanyActivity activity;

    OwnerCompanyBackListener(OwnerCompanyActivity activity) {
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
