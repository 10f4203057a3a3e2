/*
 * Submits a password change from EditPasswordActivity when the new password and its confirmation
 * match. It shows the loading dialog and sends a PUT to /users/password, and EditPasswordCallback
 * handles the reply.
 */
package com.elderix.elderix.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;

import java.util.HashMap;

/**
 * 监听点击事件
 */
class EditPasswordClickListener implements View.OnClickListener {
    final EditPasswordActivity activity;
    final EditText oldPassword;
    final EditText newPassword;
    final EditText confirmPassword;
    /**
     * EditPasswordCallback reads this button to block taps during the request and restore them
     * afterwards.
     */
    final Button button;

    EditPasswordClickListener(EditPasswordActivity activity, EditText oldPassword, EditText newPassword, EditText confirmPassword, Button button) {

        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        String password_1 = this.oldPassword.getText().toString().trim();
        String password_2 = this.newPassword.getText().toString().trim();
        String password_3 = this.confirmPassword.getText().toString().trim();

        // The fields are compared after trimming, so "abc " and "abc" match. Two empty fields also
        // match and are sent. The old password is not checked here.
        if (password_2.equals(password_3)) {

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("old_password", password_1);
            params.put("new_password", password_2);

            this.activity.loadingDialog.show();
            HttpClient.put(ApiConfig.buildUrl("/users/password"), ApiConfig.buildMultipartParams(params), new EditPasswordCallback(this));
        } else {
            ToastUtil.show(this.activity, "两次密码不一致");

        }
    }
}
