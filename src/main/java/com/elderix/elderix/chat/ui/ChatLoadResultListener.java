/*
 * Closes the timer-driven load loop started by ChatLoadCallback: success cancels the timer and
 * redraws the messages, while a cancel schedules the same timer again with a delay of 1000.
 */
package com.elderix.elderix.chat.ui;

class ChatLoadResultListener implements ChatActivity.ChatActivityCallback {
    final ChatLoadCallback loadCallback;

    ChatLoadResultListener(ChatLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onConfirm() {
        if (loadCallback.chatActivity.timer != null) {
            loadCallback.chatActivity.timer.cancel();
        }
        loadCallback.chatActivity.refreshMessages();
    }

    @Override
    public void onCancel() {
        if (loadCallback.chatActivity.timer != null) {
            loadCallback.chatActivity.timer.scheduleDelayed(1000L);
        }
    }
}
