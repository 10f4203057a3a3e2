/*
 * Turns the unread-count reply into a single number for NotificationApi.fetchUnreadCount. The data
 * object carries two counts as strings, which are parsed and summed before onCount is called. A
 * nonzero error_code sends the server message to onError, and transport failures send an empty
 * string.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

final class UnreadCountCallback implements HttpClient.HttpCallback {

    final NotificationApi.NotificationCallback callback;

    UnreadCountCallback(NotificationApi.NotificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onSuccess();
        }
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
            // Both counts arrive as strings under like and company_member and must parse as
            // integers.
            String likeCount = data.getString("like");
            String memberCount = data.getString("company_member");
            int count1 = Integer.valueOf(likeCount);
            int count2 = Integer.valueOf(memberCount);
            // Example: like "3" and company_member "2" give onCount(5); the caller gets only the
            // sum, not the two parts.
            int count = count1 + count2;
            if (callback != null) {
                callback.onCount(count);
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
