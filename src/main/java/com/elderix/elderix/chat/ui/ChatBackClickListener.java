/*
 * Click handler for the chat screen's back control; it finishes ChatActivity with the shared slide
 * transition rather than a plain finish.
 */
package com.elderix.elderix.chat.ui;

import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class ChatBackClickListener implements View.OnClickListener {
    final ChatActivity chatActivity;

    ChatBackClickListener(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityTransitions.finishActivityWithSlide(chatActivity);
    }
}
