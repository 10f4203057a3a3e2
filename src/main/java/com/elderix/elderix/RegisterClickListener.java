/*
 * Click handler for the welcome screen's register button. It resets MainActivity's tab to 0 and
 * opens RegisterActivity for a result with the slide transition. Unlike the login handler, it
 * passes no isTokenFailure flag.
 */
package com.elderix.elderix;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.login.RegisterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class RegisterClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    RegisterClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectedIndex = 0;
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_FINISH_ACTIVITY);
    }
}
