/*
 * Handles the reply to the account-creation POST that SetPasswordFinishListener sends in
 * registration mode. The finish button is disabled when the request starts and is re-enabled only
 * on an error code or a network failure. On success the returned user is stored, the profile setup
 * screen opens, and the password screen finishes with RESULT_FINISH_ACTIVITY.
 */
package com.elderix.elderix.login;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.config.Crypto;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 创建用户回调
 */
class CreateUserCallback implements HttpClient.HttpCallback {
    final SetPasswordFinishListener listener;

    CreateUserCallback(SetPasswordFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        this.listener.button.setEnabled(false);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.listener.activity.loadingDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
        int errorCode = jsonObject.getIntValue("error_code");
        if (errorCode == 0) {
            // Parses the data object into a JTUser. The token arrives encoded and is passed
            // through Crypto.xorDecode before the user is stored.
            JTUser user = JSON.parseObject(jsonObject.getJSONObject("data").toString(), JTUser.class);
            user.token = Crypto.xorDecode(user.token);
            user.setPhoto_url("");
            // The user is stored in both AppCacheManager and ApiConfig before the next screen
            // opens.
            AppCacheManager.getInstance().saveUser(user);
            ApiConfig.saveUser(user);
            Intent intent = new Intent();
            intent.setClass(this.listener.activity, PerfectActivity.class);
            // The button is left disabled on this path because the screen is about to finish.
            ActivityTransitions.startActivityWithSlide(this.listener.activity, intent);

            // 注册成功,可以结束其它页面
            ActivityTransitions.finishActivityWithResult(this.listener.activity, ResultConstant.RESULT_FINISH_ACTIVITY, null);

        } else {
            String message = jsonObject.getString("message");
            ToastUtil.show(this.listener.activity, message);
            this.listener.button.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.listener.activity.loadingDialog.dismiss();
        ToastUtil.show(this.listener.activity, "网络异常,请保持网络畅通");
        this.listener.button.setEnabled(true);
    }
}
