/*
 * Reports the result of the POST sent by ResumeExpRequests.addEducationExp to a
 * UserApi.UserCallback. Error code 0 logs resume_education_add and reports success through
 * ListenerHolder. Any other code returns the server's message to the listener, and a network
 * failure returns a fixed text. Each error path checks the listener for null before calling it.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class EducationAddCallback implements HttpClient.HttpCallback {
    final UserApi.UserCallback listener;

    EducationAddCallback(UserApi.UserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject obj = JSON.parseObject(responseInfo.result);
        // A reply that has no error_code also yields 0 from getIntValue and takes the success
        // branch.
        if (obj.getIntValue("error_code") == 0) {
            AnalyticsTracker.onEvent("resume_education_add");
            ListenerHolder.notifySuccess(listener);
        } else {
            String errorMessage = obj.getString("message");
            if (listener != null) {
                listener.onError(errorMessage);
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        if (listener != null) {
            listener.onError("网络异常,请保持网络畅通");
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
