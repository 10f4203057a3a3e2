/*
 * Handles the action bar of the city detail screen: the left button closes the activity with a
 * slide transition, and the right button does nothing.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class CityDetailBackListener implements ActionBarBackColorView.ActionBarColorListener {

    final CityDetailActivity activity;

    CityDetailBackListener(CityDetailActivity activity) {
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
