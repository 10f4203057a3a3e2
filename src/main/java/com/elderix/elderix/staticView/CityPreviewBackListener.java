/*
 * Handles the action bar of the city preview screen: the left button closes the activity with a
 * slide transition, and the right button does nothing.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.mainView.ActivityTransitions;

class CityPreviewBackListener implements ActionBarBackColorView.ActionBarColorListener {

    final CityPreviewActivity activity;

    CityPreviewBackListener(CityPreviewActivity activity) {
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
