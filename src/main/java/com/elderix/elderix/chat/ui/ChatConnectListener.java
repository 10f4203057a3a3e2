/*
 * Bridges the IM connection step to message loading: once the session opens, messages for the
 * stored user id are loaded and the caller's callback is passed on; if opening fails, that
 * callback is cancelled instead.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.chat.helper.ImManager;

class ChatConnectListener implements ImManager.OpenCallback {
    final String userId;
    final ChatActivity.ChatActivityCallback callback;
    final ChatActivity chatActivity;

    ChatConnectListener(ChatActivity activity, String userId, ChatActivity.ChatActivityCallback callback) {
        this.chatActivity = activity;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onOpened() {
        // The peer's user id comes from the constructor; ChatActivity.conversationId is not read.
        chatActivity.loadUserMessages(userId, callback);
    }

    @Override
    public void onOpenFailed() {
        callback.onCancel();
    }
}
