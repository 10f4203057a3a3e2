/*
 * Handles the login screen's action bar. The left button closes the activity with the slide
 * transition, and the right button does nothing.
 */
package com.elderix.elderix.login;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

class LoginActionBarListener implements ActionBarBackColorView.ActionBarColorListener {
    final LoginActivity activity;

    LoginActionBarListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(this.activity);
    }

    @Override
    public void onRightClick() {
    }
}
