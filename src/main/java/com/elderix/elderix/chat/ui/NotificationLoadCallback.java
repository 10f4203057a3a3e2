/*
 * Applies a notification fetch to NotificationActivity: a list replaces the adapter data and
 * carries the current unread count, and either a list or an error ends the pull-to-refresh
 * animation; an error also shows its message as a toast.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.entity.JTNotification;
import com.elderix.elderix.api.NotificationApi;
import com.elderix.util.ToastUtil;

import java.util.ArrayList;

class NotificationLoadCallback implements NotificationApi.NotificationCallback {
    final NotificationActivity activity;

    NotificationLoadCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onList(ArrayList<JTNotification> notifications) {
        activity.adapter.setNotifications(notifications);
        activity.adapter.setUnreadCount(activity.unreadNum);
        activity.adapter.notifyDataSetChanged();
        activity.refreshLayout.refreshComplete();
        // Cleared after use so the unread count applies only to the first list delivered.
        activity.unreadNum = 0;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String message) {
        ToastUtil.show(activity, message);
        activity.refreshLayout.refreshComplete();
    }
}
