/*
 * Opens EditPasswordActivity with a slide transition when clicked. It is started without a request
 * code, so the settings page gets no result back.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.login.EditPasswordActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class SettingPasswordClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingPasswordClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, EditPasswordActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
