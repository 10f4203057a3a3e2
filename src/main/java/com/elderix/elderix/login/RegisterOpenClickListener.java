/*
 * Switches from the login screen to RegisterActivity with the slide transition.
 */
package com.elderix.elderix.login;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class RegisterOpenClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterOpenClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.activity, RegisterActivity.class);
        // Login is finished before RegisterActivity is started, yet the same login activity is
        // still the context for the start call.
        ActivityTransitions.finishActivityWithSlide(this.activity);
        ActivityTransitions.startActivityWithSlide(this.activity, localIntent);
    }
}
