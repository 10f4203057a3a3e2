/*
 * Sends the request for SetPasswordActivity's finish button. In registration mode the two fields
 * hold the new password and its repeat, and a matching pair is POSTed to /users with the name and
 * code; CreateUserCallback handles the reply. In the other mode the fields hold the old and new
 * password and go to PUT /users/password, handled by ChangePasswordCallback.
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
 * 监听设置密码点击事件
 */
class SetPasswordFinishListener implements View.OnClickListener {
    final SetPasswordActivity activity;
    final EditText firstPassword;
    final EditText secondPassword;
    final boolean isRegister;
    final String name;
    final String code;
    /**
     * CreateUserCallback reads this button to disable and restore it around the request.
     */
    final Button button;

    SetPasswordFinishListener(SetPasswordActivity activity, EditText firstPassword, EditText secondPassword, boolean isRegister, String name, String code, Button button) {

        this.activity = activity;
        this.firstPassword = firstPassword;
        this.secondPassword = secondPassword;
        this.isRegister = isRegister;
        this.name = name;
        this.code = code;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        String password_1 = this.firstPassword.getText().toString().trim();
        String password_2 = this.secondPassword.getText().toString().trim();


        //注册
        if (this.isRegister) {
            // The passwords are compared after trimming; a mismatch only shows a toast and sends
            // nothing.
            if (!password_1.equals(password_2)) {
                ToastUtil.show(this.activity, "两次密码不一样");
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("name", this.name);
                params.put("code", this.code);
                params.put("password", password_1);
                this.activity.loadingDialog.show();
                HttpClient.post(ApiConfig.buildUrl("/users"), ApiConfig.buildMultipartParams(params), new CreateUserCallback(this));
            }

        } else {

            //修改密码
            HashMap<String, Object> params = new HashMap<String, Object>();
            // There is no equality check here because the first field holds the old password in
            // this mode, as the activity's label shows.
            params.put("old_password", this.firstPassword.getText().toString().trim());
            params.put("new_password", this.secondPassword.getText().toString().trim());
            this.activity.loadingDialog.show();

            HttpClient.put(ApiConfig.buildUrl("/users/password"), ApiConfig.buildMultipartParams(params), new ChangePasswordCallback(this));
        }
    }
}
