/*
 * Turns the server's reply to the request from ResumeExpRequests.addCompanyExp into a call on the
 * caller's UserApi.UserCallback. A reply with error_code 0 logs the resume_company_add analytics
 * event and reports success through ListenerHolder. Any other code passes the server's message to
 * the listener. A transport failure sends a fixed network-error text instead.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CompanyExpAddCallback implements HttpClient.HttpCallback {
    final UserApi.UserCallback listener;

    CompanyExpAddCallback(UserApi.UserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject obj = JSON.parseObject(responseInfo.result);
        // With fastjson's getIntValue a reply that lacks error_code also reads as 0, so it is
        // handled as success.
        if (obj.getIntValue("error_code") == 0) {
            AnalyticsTracker.onEvent("resume_company_add");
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
