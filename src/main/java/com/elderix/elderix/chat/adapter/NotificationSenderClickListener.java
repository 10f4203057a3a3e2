/*
 * Opens the profile screen of the user who sent a notification when its row is tapped, passing
 * from_user as the "data" extra. The adapter's context is cast to NotificationActivity, so the
 * adapter must be created with that activity.
 */
package com.elderix.elderix.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.NotificationActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class NotificationSenderClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final int position;

    NotificationSenderClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, JobHunterActivity.class);
        // Reads the list at tap time, so position must still index the same notification if the
        // list was replaced after the row was drawn.
        intent.putExtra("data", adapter.notifications.get(position).from_user);
        ActivityTransitions.startActivityWithSlide((NotificationActivity) adapter.context, intent);
    }
}
