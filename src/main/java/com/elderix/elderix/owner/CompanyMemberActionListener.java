/*
 * Handles the CompanyMemberActivity action bar: the left button closes the activity with a slide
 * transition.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class CompanyMemberActionListener implements ActionBarBackColorView.ActionBarColorListener {
    final CompanyMemberActivity activity;
    CompanyMemberActionListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    /**
     * Left empty, so the right button has no effect.
     */
    public void onRightClick() {

    }
}
