/*
 * Opens the forgot-password screen from the login screen with the slide transition helper. Unlike
 * the register link, it does not call finishActivityWithSlide on the login activity first.
 */
package com.elderix.elderix.login;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class ForgetPasswordOpenClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPasswordOpenClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.activity, ForgetPasswordActivity.class);
        ActivityTransitions.startActivityWithSlide(this.activity, localIntent);
    }
}
