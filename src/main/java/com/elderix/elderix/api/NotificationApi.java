/*
 * Issues notification requests and routes each reply to a response handler. The unread count goes
 * through UnreadCountCallback and the like list goes through NotificationListCallback, and both
 * report to the caller's NotificationCallback. Marking likes read is a PUT to the same path as the
 * like list. It takes no caller callback, so its result never reaches the caller.
 */
package com.elderix.elderix.api;

import com.elderix.entity.JTNotification;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationApi {

    public interface NotificationCallback {
        void onSuccess();
        void onError(String error);
        void onCount(int count);
        void onList(ArrayList<JTNotification> notifications);
    }

    public static void fetchUnreadCount(NotificationCallback callback) {
        String url = ApiConfig.buildUrl("/notifications/unreadCount");
        RequestParams params = ApiConfig.buildBaseParams();
        HttpClient.get(url, params, new UnreadCountCallback(callback));
    }

    public static void fetchLikes(HashMap<String, Object> args, NotificationCallback callback) {
        String url = ApiConfig.buildUrl("/notifications/like");
        RequestParams params = ApiConfig.buildSignedParams(args);
        HttpClient.get(url, params, new NotificationListCallback(callback));
    }

    public static void markLikesRead() {
        String url = ApiConfig.buildUrl("/notifications/like");
        RequestParams params = ApiConfig.buildBaseParams();
        HttpClient.put(url, params, new MarkLikesReadCallback());
    }

}
