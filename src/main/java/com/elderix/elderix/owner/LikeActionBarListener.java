/*
 * Drives the tab bar of LikeActivity. Each tab sets showUsers, shows the refresh spinner and calls
 * loadData: the left tab loads positions and the right tab loads people. The left button finishes
 * the screen.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.find.FindActionBarSelectView;
import com.elderix.elderix.mainView.ActivityTransitions;

class LikeActionBarListener implements FindActionBarSelectView.SelectListener{

    final LikeActivity activity;

    LikeActionBarListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftSelected() {
        activity.refreshLayout.setRefreshing(true);
        activity.showUsers = false;
        activity.loadData();
    }

    @Override
    public void onRightSelected() {
        activity.refreshLayout.setRefreshing(true);
        activity.showUsers = true;
        activity.loadData();
    }

    @Override
    public void onLeftButtonClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightButtonClick() {

    }
}
