/*
 * Handles a tap on the notification header of the chat list. It reads the unread interest count,
 * which is 0 when no InterestInfo is set, and notifies the adapter's listener if there is one. It
 * then marks likes as read through NotificationApi and opens NotificationActivity, passing the
 * count as the unreadNum extra.
 */
package com.elderix.elderix.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.api.NotificationApi;
import com.elderix.elderix.chat.ui.NotificationActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class NotificationClickListener implements View.OnClickListener {
    final ChatConversationAdapter adapter;

    NotificationClickListener(ChatConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The count is read before markLikesRead runs, so the next screen receives the value from
        // before the tap.
        int unreadNum = adapter.interestInfo != null ? adapter.interestInfo.count : 0;
        if (adapter.listener != null) {
            adapter.listener.onNotificationClick();
        }

        NotificationApi.markLikesRead();
        Intent intent = new Intent(adapter.context, NotificationActivity.class);
        intent.putExtra("unreadNum", unreadNum);
        ActivityTransitions.startActivityWithSlide((Activity) adapter.context, intent);
    }
}
