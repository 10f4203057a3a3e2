/*
 * Click handler on the job detail screen that opens a chat with the job's poster. It passes
 * activity.job.user, read at click time, as the "data" extra and starts ChatActivity with the
 * slide transition.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class ChatClickListener implements View.OnClickListener {
    final JobDetailActivity activity;
    ChatClickListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.job.user);
        intent.setClass(activity, ChatActivity.class);
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
