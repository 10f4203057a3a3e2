/*
 * Handles the reply to the password-change PUT sent by EditPasswordClickListener. The submit
 * button is disabled when the request starts, so a second tap cannot resend it. error_code 0 shows
 * a success toast and closes the screen. An error code or a network failure dismisses the loading
 * dialog and re-enables the button, and only the error-code path shows a message.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 更改密码回调
 */
class EditPasswordCallback implements  HttpClient.HttpCallback {
    final EditPasswordClickListener listener;

    EditPasswordCallback(EditPasswordClickListener listener) {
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
        // A body without error_code reads as 0 through fastjson's getIntValue and takes the
        // success path.
        int errorCode = jsonObject.getIntValue("error_code");

        if (errorCode == 0) {
            ToastUtil.show(this.listener.activity, "修改成功");
            ActivityTransitions.finishActivityWithSlide(this.listener.activity);
        } else {
            String message = jsonObject.getString("message");
            ToastUtil.show(this.listener.activity, message);
            this.listener.button.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.listener.activity.loadingDialog.dismiss();
        this.listener.button.setEnabled(true);
    }
}
