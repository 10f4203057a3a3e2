/*
 * Checks the phone number and code typed in RegisterActivity by POSTing them to /verifyCode with
 * registerUserKey as reason; VerifyCodeResultCallback handles the reply. An analytics event is
 * logged on every tap, before the request and whatever its outcome.
 */
package com.elderix.elderix.login;

import android.view.View;
import android.widget.Button;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

import java.util.HashMap;

/**
 * 监听点击事件
 */
class VerifyCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    /**
     * The verify button, which VerifyCodeResultCallback disables while the request runs.
     */
    final Button button;

    VerifyCodeClickListener(RegisterActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        //注册自定义事件，语义为user_register
        AnalyticsTracker.onEvent("user_register");

        // Both values are trimmed, so surrounding spaces never reach the server.
        String phone = this.activity.phoneEdit.getText().toString().trim();
        String code = this.activity.codeEdit.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", phone);
        params.put("code", code);
        params.put("reason", this.activity.registerUserKey);

        this.activity.loadingDialog.show();
        HttpClient.post(ApiConfig.buildUrl("/verifyCode"), ApiConfig.buildMultipartParams(params), new VerifyCodeResultCallback(this));
    }
}
