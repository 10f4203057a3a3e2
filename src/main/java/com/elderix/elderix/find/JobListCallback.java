/*
 * Loads the job list shown in JobHunterActivity. The loading dialog appears when the request
 * starts. On success the body is parsed by ListResponse into a list, which goes to showJobs. A
 * failure only hides the dialog, so no message is shown and the job list is not updated.
 */
package com.elderix.elderix.find;

import com.elderix.entity.JTJob;
import com.elderix.elderix.city.ListResponse;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

/**
 * 继承自HttpClient.HttpCallback，获取joblist
 */

class JobListCallback implements HttpClient.HttpCallback {
    final JobHunterActivity activity;
    JobListCallback(JobHunterActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        String json = responseInfo.result;
        // A new JTJob is handed to ListResponse together with the raw JSON; parseItems then yields
        // the list as plain Objects.
        ListResponse response = new ListResponse(new JTJob(), json);
        ArrayList<Object> jobs = response.parseItems();
        activity.showJobs(jobs);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingDialog.dismiss();
    }
}
