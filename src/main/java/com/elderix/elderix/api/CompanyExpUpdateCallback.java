/*
 * Reports the result of the PUT sent by ResumeExpRequests.updateCompanyExp to a
 * UserApi.UserCallback. An error_code of 0 triggers the resume_company_update analytics event and
 * a success notice through ListenerHolder. Any nonzero code hands the server's message to the
 * listener, and an HTTP failure gives it a fixed network-error text. Each error path checks the
 * listener for null first.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CompanyExpUpdateCallback implements HttpClient.HttpCallback {
    final UserApi.UserCallback listener;

    CompanyExpUpdateCallback(UserApi.UserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject obj = JSON.parseObject(responseInfo.result);
        // fastjson's getIntValue yields 0 for a missing key, so such a reply is treated as
        // success.
        if (obj.getIntValue("error_code") == 0) {
            AnalyticsTracker.onEvent("resume_company_update");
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
