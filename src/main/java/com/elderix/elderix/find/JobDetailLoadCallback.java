/*
 * Handles the job detail reload. When error_code is 0, it parses the data object into a JTJob only
 * to read is_liked, sets the activity's isLiked flag (any nonzero value means liked) and refreshes
 * the like icon. The raw body is logged on every success.
 */
package com.elderix.elderix.find;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTJob;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class JobDetailLoadCallback implements HttpClient.HttpCallback {
    final JobDetailActivity activity;
    JobDetailLoadCallback(JobDetailActivity activity) {
        this.activity = activity;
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
        JSONObject retval = JSON.parseObject(json);
        if (retval.getIntValue("error_code") == 0) {
            JTJob job = JSON.parseObject(retval.getJSONObject("data").toString(), JTJob.class);
            activity.isLiked = job.is_liked == 0 ? false : true;
            activity.refreshLikeIcon();
        }
        Log.e("TAG", "user json: " + json);
    }

    /**
     * Start, progress and failure are ignored, so a failed load leaves isLiked as it was.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
