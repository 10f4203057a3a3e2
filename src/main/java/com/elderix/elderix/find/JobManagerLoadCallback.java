/*
 * Receives the result of a JobApi request for JobManagerActivity: success lists the request's jobs
 * in jobListLayout, and an error shows a toast.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

/**
 * 用户请求JobManagerActivity匿名类
 */

class JobManagerLoadCallback implements UserApi.UserCallback {
    final JobManagerActivity activity;
    final JobApi request;

    JobManagerLoadCallback(JobManagerActivity activity, JobApi request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(activity, error);
    }

    @Override
    public void onSuccess() {
        // The jobs are read from the JobApi given at construction, so that must be the same object
        // whose call reports back here.
        activity.populateJobs(request.getJobs(), activity.jobListLayout);
    }
}
