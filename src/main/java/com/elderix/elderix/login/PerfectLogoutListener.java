/*
 * Logs out from PerfectActivity by clearing the stored login state and the in-memory current uid.
 * It then closes this screen and opens WelcomeActivity.
 */
package com.elderix.elderix.login;

import android.content.Intent;
import android.view.View;

import com.elderix.database.SharedPrefsHelper;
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

        SharedPrefsHelper.getEditor(this.activity)
                .putBoolean("isLogin", false)
                .putInt("uid", -1)
                .putString("versionInfo", null)
                .apply();
        // Reset together with the stored uid so that memory and preferences both hold -1.
        ApiConfig.currentUid = -1;

        // Finishing before starting WelcomeActivity still works, because finish only takes effect
        // after this handler returns.
        ActivityTransitions.finishActivityWithSlide(this.activity);
        Intent intent = new Intent(this.activity, WelcomeActivity.class);
        ActivityTransitions.startActivityWithSlide(this.activity, intent);
    }
}
