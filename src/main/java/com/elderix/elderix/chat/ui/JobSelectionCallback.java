/*
 * Receives the result of a job load for the job selection screen: success shows the api's jobs in
 * the activity's job container, and an error shows its text as a toast.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.api.JobApi;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class JobSelectionCallback implements UserApi.UserCallback {
	final JobSelectionActivity activity;
	final JobApi api;

	JobSelectionCallback(JobSelectionActivity activity, JobApi api) {
		this.activity = activity;
		this.api = api;
	}

	@Override
	public void onSuccess() {
		this.activity.showJobs(this.api.getJobs(), this.activity.jobContainer);
	}

	@Override
	public void onError(String error) {
		ToastUtil.show(this.activity.context, error);
	}
}
