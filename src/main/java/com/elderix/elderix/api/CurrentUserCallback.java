/*
 * Handles the reply to the signed-in user's profile request from UserApi.fetchCurrentUser. A zero
 * error_code maps data to a JTUser and stores it through AppCacheManager before calling onSuccess,
 * so the caller can read the fresh user from the cache at that point. Any other code hands the
 * server message to onError.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class CurrentUserCallback implements HttpClient.HttpCallback {

    final UserApi.UserCallback callback;

    CurrentUserCallback(UserApi.UserCallback callback) {
        this.callback = callback;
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
        int status = json.getIntValue("error_code");
        if (status == 0) {
            JSONObject data = json.getJSONObject("data");
            JTUser user = JSON.parseObject(data.toString(), JTUser.class);
            // The save comes before the null check, so the user is cached even when callback is
            // null.
            AppCacheManager.getInstance().saveUser(user);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            String message = json.getString("message");
            if (callback != null) {
                callback.onError(message);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (callback != null) {
            callback.onError("");
        }
    }
}
