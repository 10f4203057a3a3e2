/*
 * Timer callback that, on each trigger, loads the chat partner's messages by their numeric id
 * turned into a string; nothing happens while ChatActivity.user is still null.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.util.DelayedTask;

class ChatLoadCallback implements DelayedTask.CountdownTimerCallback {
    final ChatActivity chatActivity;

    ChatLoadCallback(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onTrigger(Object object, DelayedTask delayedTask) {
        if (chatActivity.user != null) {
            chatActivity.loadMessages(String.valueOf(chatActivity.user.id), new ChatLoadResultListener(this));
        }
    }
}
