/*
 * Fetch callback for user deep links: a success response's data field becomes a JTUser, passed
 * under data to JobHunterActivity with a slide transition. It parses the same JTUser as
 * ChatLoadCallback, and the two differ only in the screen they open.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTUser;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.HttpClient;

final class UserDetailLoadCallback implements HttpClient.HttpCallback {
    final Activity activity;

    UserDetailLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        // parseObject runs on the raw body, and an error_code other than 0 drops the response with
        // no feedback to the user.
        JSONObject json = JSON.parseObject(responseInfo.result);
        int errorCode = json.getIntValue("error_code");
        if (errorCode == 0) {
            JTUser user = json.getObject("data", JTUser.class);
            Intent it = new Intent(activity, JobHunterActivity.class);
            it.putExtra("data", user);
            ActivityTransitions.startActivityWithSlide(activity, it);
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
    }
}
