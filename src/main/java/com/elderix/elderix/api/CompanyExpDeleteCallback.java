/*
 * Reports the outcome of the DELETE sent by ResumeExpRequests.deleteCompanyExp to the caller's
 * UserApi.UserCallback. Error code 0 records resume_company_delete and signals success through
 * ListenerHolder. Other codes forward the reply's message field, and a network failure forwards a
 * fixed error string. A null listener is skipped on each error path.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CompanyExpDeleteCallback implements HttpClient.HttpCallback {
    final UserApi.UserCallback listener;

    CompanyExpDeleteCallback(UserApi.UserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject obj = JSON.parseObject(responseInfo.result);
        // A reply without error_code gives 0 here and counts as a successful delete.
        if (obj.getIntValue("error_code") == 0) {
            AnalyticsTracker.onEvent("resume_company_delete");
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
