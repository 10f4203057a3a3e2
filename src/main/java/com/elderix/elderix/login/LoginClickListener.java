/*
 * Starts a login from the entered phone number and password. It shows the loading dialog and logs
 * a user_login analytics event before handing off to LoginActivity.login.
 */
package com.elderix.elderix.login;

import android.view.View;
import android.widget.EditText;

import com.elderix.umeng.AnalyticsTracker;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final EditText phoneEdit;
    final EditText passwordEdit;

    LoginClickListener(LoginActivity activity, EditText phoneEdit, EditText passwordEdit) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.loadingDialog.show();
        AnalyticsTracker.onEvent("user_login");
        // Both fields are trimmed, so leading or trailing spaces in a password are dropped before
        // login receives it.
        String phoneNumber = this.phoneEdit.getText().toString().trim();
        String password = this.passwordEdit.getText().toString().trim();
        this.activity.login(phoneNumber, password);
    }
}
