/*
 * Handles the reply to the /verifyCode POST. Success opens SetPasswordActivity in registration
 * mode with the phone and code, started for result with RESULT_FINISH_ACTIVITY. An error code or a
 * network failure shows a toast and re-enables the verify button that onStart disabled.
 */
package com.elderix.elderix.login;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 验证码结果
 */
class VerifyCodeResultCallback implements HttpClient.HttpCallback
{
    final VerifyCodeClickListener listener;

    VerifyCodeResultCallback(VerifyCodeClickListener listener) {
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
        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
        int errorCode = jsonObject.getIntValue("error_code");

        // Dismissed only after parsing, on both the success and error-code paths.
        this.listener.activity.loadingDialog.dismiss();

        if (errorCode == 0) {

            Intent intent = new Intent();
            intent.setClass(this.listener.activity, SetPasswordActivity.class);
            intent.putExtra("isRegister", true);
            // The phone and code are read again from the fields at reply time rather than taken
            // from the request, so edits made while waiting are what SetPasswordActivity receives.
            intent.putExtra("name", this.listener.activity.phoneEdit.getText().toString().trim());
            intent.putExtra("code",  this.listener.activity.codeEdit.getText().toString().trim());
            // The same constant is passed back by CreateUserCallback when registration succeeds;
            // the button stays disabled on this path.
            ActivityTransitions.startActivityForResultWithSlide(this.listener.activity, intent, ResultConstant.RESULT_FINISH_ACTIVITY);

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
