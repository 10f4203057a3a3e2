/*
 * Handles the reply to the verification-code request sent by RegisterSubmitListener. The
 * request-code button is disabled when the request starts. On error_code 0 it stays disabled while
 * RegisterActivity starts its countdown. On an error code or a network failure it is re-enabled at
 * once and a toast is shown.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 监听请求结果
 */
class RegisterRequestCallback implements HttpClient.HttpCallback {
    final RegisterSubmitListener listener;

    RegisterRequestCallback(RegisterSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        this.listener.activity.requestCodeButton.setEnabled(false);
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
            // The button is not re-enabled here; CountdownCallback rewrites its text each second
            // and re-enables it when the count runs out.
            this.listener.activity.startCountdown();
        } else {
            String message = jsonObject.getString("message");
            ToastUtil.show(this.listener.activity, message);
            this.listener.activity.requestCodeButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.listener.activity.loadingDialog.dismiss();
        ToastUtil.show(this.listener.activity, "网络异常,请保持网络畅通");
        this.listener.activity.requestCodeButton.setEnabled(true);
    }
}
