package com.elderix.elderix.chat.ui;

import com.elderix.elderix.chat.helper.ImManager;

/**
 * Loads the conversation's messages once the IM connection opens; failure to open goes to the
 * caller's cancel path.
 */
class ChatConnectListener implements ImManager.OpenCallback {
    final String conversationId;
    final ChatActivity.ChatActivityCallback callback;
    final ChatActivity chatActivity;

    ChatConnectListener(ChatActivity activity, String conversationId, ChatActivity.ChatActivityCallback callback) {
        this.chatActivity = activity;
        this.conversationId = conversationId;
        this.callback = callback;
    }

    @Override
    public void onOpened() {
        // The conversation id comes from the constructor, not from ChatActivity.conversationId.
        chatActivity.loadUserMessages(conversationId, callback);
    }

    @Override
    public void onOpenFailed() {
        callback.onCancel();
    }
}
