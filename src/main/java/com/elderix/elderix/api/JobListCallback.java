/*
 * Receives a job-list reply on behalf of a JobApi instance. ListResponse parses the text with a
 * JTJob prototype, and the parsed items are stored into owner.jobs. The listener is then told of
 * success or given the response message. A failed request leaves owner.jobs as it was and reports
 * an empty error string.
 */
package com.elderix.elderix.api;

import com.elderix.entity.JTJob;
import com.elderix.elderix.city.ListResponse;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class JobListCallback implements HttpClient.HttpCallback {

    final JobApi owner;
    final UserApi.UserCallback listener;

    JobListCallback(JobApi owner, UserApi.UserCallback listener) {
        this.owner = owner;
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
        String json = responseInfo.result;
        ListResponse response = new ListResponse(new JTJob(), json);
        // The items are stored before errorCode is checked, so any parsed reply replaces the
        // owner's list, whatever its code.
        owner.jobs = response.parseItems();
        if (response.errorCode == 0) {
            if (listener != null)
                listener.onSuccess();
        } else {
            if (listener != null)
                listener.onError(response.message);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (listener != null)
            listener.onError("");
    }
}
