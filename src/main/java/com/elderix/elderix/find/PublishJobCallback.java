/*
 * Finishes loading a company's published jobs. On success the progress dialog is closed and the
 * jobs held by the JobApi instance are rendered into jobsContent. On error the message is shown as
 * a toast and the dialog is closed.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class PublishJobCallback implements UserApi.UserCallback {
    final JobCompanyPublishJobView view;
    final JobApi api;
    PublishJobCallback(JobCompanyPublishJobView view, JobApi api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(view.getContext(), msg);
        view.progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        view.progressDialog.dismiss();
        view.renderJobs(api.getJobs(), view.jobsContent);
    }
}
