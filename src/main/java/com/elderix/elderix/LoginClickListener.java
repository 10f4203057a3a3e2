/*
 * Click handler for the welcome screen's login button. It resets MainActivity's tab to 0 and opens
 * LoginActivity for a result with the slide transition. It passes on the welcome intent's
 * isTokenFailure flag, which is false when the extra is absent.
 */
package com.elderix.elderix;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.login.LoginActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class LoginClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    LoginClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectedIndex = 0;
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("isTokenFailure", activity.getIntent().getBooleanExtra("isTokenFailure", false));
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_FINISH_ACTIVITY);
    }
}
