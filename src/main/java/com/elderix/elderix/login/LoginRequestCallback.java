/*
 * Handles the login response. On error_code 0 it decodes and stores the user, registers for push,
 * and routes either to the main screen or to profile completion, then finishes login with a finish
 * result code. Any other code, or a network failure, shows a toast and re-enables the login button
 * that onStart disabled to block repeat taps.
 */
package com.elderix.elderix.login;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.database.SharedPrefsHelper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.config.Crypto;
import com.elderix.elderix.leanCloudPush.PushManager;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class LoginRequestCallback implements HttpClient.HttpCallback {
    final LoginActivity activity;

    LoginRequestCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.loginButton.setEnabled(false);
    }

    @Override
    public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        JSONObject rjson = JSON.parseObject(paramResponseInfo.result);
        int code = rjson.getIntValue("error_code");
        // Dismissed before branching, so the dialog closes for success and error codes alike.
        this.activity.loadingDialog.dismiss();
        if (code == 0) {
            JTUser user = JSON.parseObject(rjson.getJSONObject("data").toString(), JTUser.class);
            // The token passes through Crypto.xorDecode before the user is cached and saved, so
            // both stores get the decoded value.
            user.token = Crypto.xorDecode(user.token);
            AppCacheManager.getInstance().saveUser(user);
            ApiConfig.saveUser(user);
            PushManager.register(this.activity);
            Intent localIntent = new Intent();
            // The profile counts as complete only when photo_url, name and company_position are
            // all non-null and non-empty. A user with, say, an empty company_position goes to
            // PerfectActivity, and isPerfect is not written.
            if ((user.photo_url != null) && (!"".equals(user.photo_url)) && (user.name != null) && (!"".equals(user.name)) && (user.company_position != null) && (!"".equals(user.company_position))) {
                SharedPrefsHelper.getEditor(this.activity).putBoolean("isPerfect", true).apply();
                localIntent.setClass(this.activity, MainActivity.class);
            } else {
                localIntent.setClass(this.activity, PerfectActivity.class);
            }
            ActivityTransitions.startActivityWithSlide(this.activity, localIntent);
            // Login is closed with RESULT_FINISH_ACTIVITY for its caller once the next screen has
            // been started.
            ActivityTransitions.finishActivityWithResult(this.activity, ResultConstant.RESULT_FINISH_ACTIVITY, null);
        } else {
            String str = rjson.getString("message");
            ToastUtil.show(this.activity, str);
            this.activity.loginButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity, "网络异常,请保持网络畅通");
        this.activity.loginButton.setEnabled(true);
    }
}
