/*
 * Requests a registration verification code. The phone number is validated first, then a POST to
 * /requestCode carries the phone as name and registerUserKey as reason, and
 * RegisterRequestCallback handles the reply.
 */
package com.elderix.elderix.login;

import android.view.View;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;

import java.util.HashMap;

/**
 * 监听提交事件
 */
class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before validation, so the invalid-phone branch has to dismiss it
        // again.
        this.activity.loadingDialog.show();

        if (this.activity.isValidPhone(this.activity.getPhone())) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("name", this.activity.getPhone());
            params.put("reason", this.activity.registerUserKey);

            HttpClient.post(ApiConfig.buildUrl("/requestCode"), ApiConfig.buildMultipartParams(params), new RegisterRequestCallback(this));
        } else {
            this.activity.loadingDialog.dismiss();
            ToastUtil.show(this.activity, "手机号格式不正确");
        }
    }


}
