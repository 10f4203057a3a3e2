package com.elderix.util;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class HttpResponseHandler extends RequestCallBack<String> {

    final HttpClient.HttpCallback callback;

    HttpResponseHandler(HttpClient.HttpCallback callback) {
        super();

        this.callback = callback;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (callback != null) {
            callback.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // A null or empty body reaches no callback at all.
        if (result != null && !"".equals(result)) {
            // A body that is not JSON makes parseObject throw.
            JSONObject jsonObject = JSON.parseObject(result);
            // fastjson gives 0 when error_code is missing.
            int errorCode = jsonObject.getIntValue("error_code");
            // For 10005 the server message is shown, "COM_ELDERIX_TOKEN_FAILURE" is broadcast, and
            // onSuccess is skipped.
            if(errorCode == 10005){
               String message = jsonObject.getString("message");
                ToastUtil.show(HttpClient.appContext, message);

                Intent intent = new Intent("COM_ELDERIX_TOKEN_FAILURE");
                HttpClient.appContext.sendBroadcast(intent);
            }else {

                if (callback != null) {
                    callback.onSuccess(responseInfo);
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (callback != null) {
            callback.onFailure(e, s);
        }
    }
}
