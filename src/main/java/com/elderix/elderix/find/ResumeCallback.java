/*
 * Fetches the resume for JobHunterActivity. On success the body is parsed by ResumeResponse and
 * the resulting JTResume goes to showResume. Start, progress and failure are all ignored, so a
 * failed request shows nothing and calls nothing on the activity.
 */
package com.elderix.elderix.find;

import com.elderix.entity.JTResume;
import com.elderix.elderix.city.ResumeResponse;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 获取简历，初始化简历View，JobHunterActivity匿名类
 */

class ResumeCallback implements HttpClient.HttpCallback {

    final JobHunterActivity activity;
    ResumeCallback(JobHunterActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JTResume resume = new JTResume();
        ResumeResponse response = new ResumeResponse(resume, responseInfo.result);
        // The parsed object replaces the empty JTResume handed in; parseResume's result must be a
        // JTResume or the cast throws.
        resume = (JTResume) response.parseResume();
        activity.showResume(resume);
    }

    @Override
    public void onFailure(HttpException error, String msg) {}

    @Override
    public void onLoading(long total, long current, boolean isUploading) {}

}
