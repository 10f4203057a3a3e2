package com.elderix.util;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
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
        JSONObject jsonObject = null;
        try {
            // fastjson gives null for a null or empty body.
            jsonObject = JSON.parseObject(result);
        } catch (JSONException e) {
            // a body that is not JSON stays null
        }
        if (jsonObject != null) {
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
        } else if (callback != null) {
            // An empty body or one that is not JSON is reported as a failure.
            callback.onFailure(new HttpException(responseInfo.getStatusCode(), "no JSON in the response"), "no JSON in the response");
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
