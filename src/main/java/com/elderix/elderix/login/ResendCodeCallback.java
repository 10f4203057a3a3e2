/*
 * Handles the response to a resend request on the verify step. Unlike the first request, success
 * changes no screen, and only errors are reported.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ResendCodeCallback implements HttpClient.HttpCallback {
    final ResendCodeClickListener clickListener;

    ResendCodeCallback(ResendCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        // Nothing here re-enables the button after a successful resend; only an error code or a
        // network failure does.
        clickListener.holder.requestCodeButton.setEnabled(false);
    }

    @Override
    public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        JSONObject rjson = JSON.parseObject(paramResponseInfo.result);
        if (rjson.getIntValue("error_code") != 0) {
            String str = rjson.getString("message");
            ToastUtil.show(clickListener.holder.getActivity(), str);
            clickListener.holder.requestCodeButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // A network failure re-enables the button without a toast, so the user sees no message.
        clickListener.holder.requestCodeButton.setEnabled(true);
    }
}
