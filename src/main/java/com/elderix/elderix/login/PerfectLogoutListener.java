package com.elderix.elderix.login;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.WelcomeActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;

/**
 * 监听注销
 */
class PerfectLogoutListener implements View.OnClickListener {
    final PerfectActivity activity;

    PerfectLogoutListener(PerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ApiConfig.currentUid = 0;

        ActivityTransitions.finishActivityWithSlide(this.activity);
        Intent intent = new Intent(this.activity, WelcomeActivity.class);
        ActivityTransitions.startActivityWithSlide(this.activity, intent);
    }
}
