/*
 * Click handler on the owner main view that starts the settings activity with a slide animation,
 * using the view's context, cast to Activity, as both origin and host.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class MainViewSettingClickListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewSettingClickListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), SettingActivity.class);
        ActivityTransitions.startActivityWithSlide((Activity) this.view.getContext(), intent);
    }
}
