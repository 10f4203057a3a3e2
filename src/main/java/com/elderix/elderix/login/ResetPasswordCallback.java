/*
 * Handles the password-reset response, the last step of the forgot-password flow. Success shows a
 * confirmation toast and closes the activity with the slide transition, while an error code shows
 * the server message and re-enables the finish button.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ResetPasswordCallback implements HttpClient.HttpCallback {
    final ResetPasswordClickListener clickListener;

    ResetPasswordCallback(ResetPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        clickListener.holder.finishButton.setEnabled(false);
    }

    @Override
    public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        JSONObject rjson = JSON.parseObject(paramResponseInfo.result);
        int code = rjson.getIntValue("error_code");
        // onBack runs before branching, so the loading state started by the click listener ends
        // for both success and error codes.
        clickListener.holder.stepListener.onBack();
        if (code == 0) {
            ToastUtil.show(clickListener.holder.getActivity(), "密码重置成功");
            ActivityTransitions.finishActivityWithSlide(clickListener.holder.getActivity());
        } else {
            String str = rjson.getString("message");
            ToastUtil.show(clickListener.holder.getActivity(), str);
            clickListener.holder.finishButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // A network failure clears the loading state and re-enables the button so the user can
        // retry, but it shows no toast.
        clickListener.holder.stepListener.onBack();
        clickListener.holder.finishButton.setEnabled(true);
    }
}
