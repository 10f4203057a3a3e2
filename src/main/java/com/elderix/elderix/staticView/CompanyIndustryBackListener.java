/*
 * Handles the action bar of the company industry screen: the left button closes the activity with
 * a slide transition, and the right button does nothing.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class CompanyIndustryBackListener implements ActionBarBackColorView.ActionBarColorListener {

    final CompanyIndustryActivity activity;

    CompanyIndustryBackListener(CompanyIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
