/*
 * Finishes FindCompanyActivity with the slide transition when the action bar's left button is
 * pressed; the right button does nothing.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class FindCompanyBackListener implements ActionBarBackColorView.ActionBarColorListener{

    final FindCompanyActivity activity;

    FindCompanyBackListener(FindCompanyActivity activity) {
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
