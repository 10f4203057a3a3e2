/*
 * Handles the response to the first code request of the forgot-password flow, reporting the
 * outcome to the fragment's listeners with step index 0.
 */
package com.elderix.elderix.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class RequestCodeCallback implements HttpClient.HttpCallback {
    final RequestCodeClickListener clickListener;

    RequestCodeCallback(RequestCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        // Disabled for the whole request so repeated taps cannot send a second code request. Each
        // error path re-enables it.
        clickListener.holder.requestCodeButton.setEnabled(false);
    }

    @Override
    public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        JSONObject rjson = JSON.parseObject(paramResponseInfo.result);
        if (rjson.getIntValue("error_code") == 0) {
            // onBack comes first on every path, closing whatever onNext opened before the step
            // moves on or the error toast shows.
            clickListener.holder.stepListener.onBack();
            clickListener.holder.nextListener.onSelected(0);
        } else {
            clickListener.holder.stepListener.onBack();
            clickListener.holder.nextListener.onCancelled(0);
            String str = rjson.getString("message");
            ToastUtil.show(clickListener.holder.getActivity(), str);
            clickListener.holder.requestCodeButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // A network failure reports cancellation like a server error does, but it shows no toast.
        clickListener.holder.stepListener.onBack();
        clickListener.holder.nextListener.onCancelled(0);
        clickListener.holder.requestCodeButton.setEnabled(true);
    }
}
