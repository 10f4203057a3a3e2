/*
 * Handles the code-verification response, reporting the outcome to the fragment's listeners with
 * step index 1, while RequestCodeCallback uses index 0.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class VerifyCodeCallback implements HttpClient.HttpCallback {
    final ForgetPasswordVerifyClickListener clickListener;

    VerifyCodeCallback(ForgetPasswordVerifyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        // nextButton stays disabled after a success. An error code or a network failure re-enables
        // it for another try.
        clickListener.holder.nextButton.setEnabled(false);
    }

    @Override
    public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        JSONObject rjson = JSON.parseObject(paramResponseInfo.result);
        if (rjson.getIntValue("error_code") == 0) {
            // onBack precedes onSelected, so the step's loading state ends before the flow moves
            // on to the next step.
            clickListener.holder.stepListener.onBack();
            clickListener.holder.nextListener.onSelected(1);
        } else {
            clickListener.holder.stepListener.onBack();
            clickListener.holder.nextListener.onCancelled(1);
            String str = rjson.getString("message");
            ToastUtil.show(clickListener.holder.getActivity(), str);
            clickListener.holder.nextButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // A network failure reports cancellation and re-enables the button but, unlike an error
        // code, shows no message.
        clickListener.holder.stepListener.onBack();
        clickListener.holder.nextListener.onCancelled(1);
        clickListener.holder.nextButton.setEnabled(true);
    }
}
