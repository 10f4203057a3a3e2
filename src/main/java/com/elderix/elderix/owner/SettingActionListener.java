/*
 * Handles the settings action bar: the left button closes the activity with a slide transition.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class SettingActionListener implements ActionBarBackColorView.ActionBarColorListener {
    final SettingActivity activity;
    SettingActionListener(SettingActivity activity) {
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
