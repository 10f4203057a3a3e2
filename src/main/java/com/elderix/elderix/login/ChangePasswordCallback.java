/*
 * Handles the reply to the change-password PUT that SetPasswordFinishListener sends outside
 * registration mode. Every outcome first dismisses the loading dialog. error_code 0 shows a
 * success toast and closes the screen, any other code shows the server's message, and a network
 * failure shows a generic toast.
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
 * 修改密码回调
 */
class ChangePasswordCallback implements HttpClient.HttpCallback {
    final SetPasswordFinishListener listener;

    ChangePasswordCallback(SetPasswordFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.listener.activity.loadingDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(responseInfo.result);
        // fastjson's getIntValue gives 0 when error_code is missing, so a body without it counts
        // as success.
        int errorCode = jsonObject.getIntValue("error_code");
        if (errorCode == 0) {
            ToastUtil.show(this.listener.activity, "修改成功");
            ActivityTransitions.finishActivityWithSlide(this.listener.activity);
        } else {
            String message = jsonObject.getString("message");
            ToastUtil.show(this.listener.activity, message);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        this.listener.activity.loadingDialog.dismiss();
        ToastUtil.show(this.listener.activity, "网络异常,请保持网络畅通");
    }
}
