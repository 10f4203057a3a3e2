/*
 * Refreshes the like state of JobHunterActivity from a user-info response. When error_code is 0,
 * it parses "data" into a JTUser, sets liked from is_liked and redraws the icon. Other codes leave
 * the state as it was, and start, progress and failure are ignored.
 */
package com.elderix.elderix.find;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTUser;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 获取用户信息，刷新喜欢状态
 */

class UserInfoCallback implements HttpClient.HttpCallback {
    final JobHunterActivity activity;

    UserInfoCallback(JobHunterActivity activity) {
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
        JSONObject object = JSON.parseObject(json);
        if (object.getIntValue("error_code") == 0) {
            JSONObject dataObject = object.getJSONObject("data");
            JTUser user = JSON.parseObject(dataObject.toString(), JTUser.class);
            // Any non-zero is_liked counts as liked, e.g. 1 gives true and 0 gives false.
            activity.liked = user.is_liked != 0;
            activity.updateLikeIcon();
        }
        // The raw response is logged on every success, whatever its error_code.
        Log.e("TAG", "user json: " + json);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
