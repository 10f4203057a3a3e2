/*
 * Handles the server reply to joining a company. On error_code 0 it records the company_join
 * analytics event and passes the listener on to UserApi.fetchCurrentUser. A non-zero code reports
 * the reply's message through listener.onError. A failed request reports an empty string, and the
 * HttpException and its text are dropped.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CompanyJoinCallback implements HttpClient.HttpCallback {
    final UserApi.UserCallback listener;

    CompanyJoinCallback(UserApi.UserCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject json = JSON.parseObject(responseInfo.result);
        // getIntValue returns 0 for a missing error_code, so such a reply is taken as a successful
        // join.
        int error_code = json.getIntValue("error_code");
        if (error_code == 0) {
            AnalyticsTracker.onEvent("company_join");
            // The user's company changed: the cached user is fetched again before the listener hears
            UserApi.fetchCurrentUser(listener);
        } else {
            String error_msg = json.getString("message");
            if (listener != null) {
                listener.onError(error_msg);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (listener != null) {
            listener.onError("");
        }
    }
}
