/*
 * Opens the chat partner's profile in JobHunterActivity, passing the ChatActivity user as the
 * chatUser extra and setting the intentCanChat extra to true.
 */
package com.elderix.elderix.chat.ui;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class ChatUserProfileClickListener implements View.OnClickListener {
    final ChatActivity chatActivity;

    ChatUserProfileClickListener(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(chatActivity.context, JobHunterActivity.class);
        intent.putExtra("chatUser", chatActivity.user);
        intent.putExtra(JobHunterActivity.intentCanChat, true);
        // The stored context is cast to ChatActivity, so it must be that activity or the cast
        // throws.
        ActivityTransitions.startActivityWithSlide(((ChatActivity) chatActivity.context), intent);

    }
}
