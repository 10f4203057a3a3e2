/*
 * Opens the settings screen with a slide transition when clicked. The context comes from the owner
 * main view, which must be hosted in an Activity for the cast to work.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class MainViewSettingButtonListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewSettingButtonListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(this.view.getContext(), SettingActivity.class);
        ActivityTransitions.startActivityWithSlide((Activity) this.view.getContext(), intent);
    }
}
