/*
 * Handles the filter screen's action bar: the left button just closes the screen, while the right
 * button broadcasts a refresh request for the find cards and then closes it.
 */
package com.elderix.elderix.find;

import android.content.Intent;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class FilterActionBarListener implements ActionBarBackColorView.ActionBarColorListener {
    final FilterActivity activity;

    FilterActionBarListener(FilterActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onLeftClick() {

        ActivityTransitions.finishActivityWithSlide(activity);

    }

    @Override
    public void onRightClick() {

        // Ask the find page to reload its cards before closing the filter
        Intent refresh = new Intent("COM_ELDERIX_REFRESH_FIND_CARD_DATA");
        // The action string must match the one the find page listens for, or the refresh request
        // is not received.
        activity.sendBroadcast(refresh);
        ActivityTransitions.finishActivityWithSlide(activity);

    }

}
