/*
 * Turns the like-notification reply into a list for NotificationApi.fetchLikes. A zero error_code
 * binds each element of the data array to a JTNotification, and the whole list goes to onList in
 * one call. A nonzero code sends the server message to onError.
 */
package com.elderix.elderix.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elderix.entity.JTNotification;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

final class NotificationListCallback implements HttpClient.HttpCallback {

    final NotificationApi.NotificationCallback callback;

    NotificationListCallback(NotificationApi.NotificationCallback callback) {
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
            JSONArray array = json.getJSONArray("data");
            // A missing data array sends nothing to the caller, while an empty array still
            // delivers an empty list.
            if (array != null) {
                ArrayList<JTNotification> notifications = new ArrayList<JTNotification>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Each element is written back to JSON text and parsed again so fastjson binds
                    // its fields onto JTNotification; the array order is kept in the list.
                    JTNotification notification = JSON.parseObject(object.toJSONString(), JTNotification.class);
                    notifications.add(notification);
                }
                if (callback != null) {
                    callback.onList(notifications);
                }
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
