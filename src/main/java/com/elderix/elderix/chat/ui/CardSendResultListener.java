/*
 * Follows one outgoing card message through the picker's callbacks and keeps the chat list and the
 * stored record in step. onPrepare shows and saves the message before the send, and onSuccess or
 * onFailure overwrite that record under the same conversation id and reload the list from storage.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.chat.helper.AttachmentPicker;
import com.elderix.elderix.chat.helper.MessageRecorder;
import com.elderix.util.ToastUtil;

/**
 * Same flow as ChatSendResultListener, but first resets the input controller, closing the more
 * panel, as onActivityResult does before the other attachments are sent.
 */
class CardSendResultListener implements AttachmentPicker.AttachmentListener {
    final ChatActivity chatActivity;

    CardSendResultListener(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onPrepare(JTIMMessageWrapper imMessage) {
        // Reset runs before the message is added, so the panel is already closed when the list
        // redraws.
        chatActivity.inputController.reset();

        chatActivity.messages.add(imMessage);
        chatActivity.adapter.setMessages(chatActivity.messages);
        chatActivity.adapter.notifyDataSetChanged();

        // Status None is saved first; onSuccess and onFailure later replace it with Sent or
        // Failed.
        imMessage.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusNone);
        imMessage.getMessage().setTimestamp(MessageRecorder.getServerTime());
        MessageRecorder.saveTo(ChatActivity.conversationId, imMessage);
    }

    @Override
    public void onSuccess(JTIMMessageWrapper imMessage) {
        imMessage.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusSent);
        MessageRecorder.saveTo(ChatActivity.conversationId, imMessage);
        chatActivity.refreshMessages();
    }

    @Override
    public void onFailure(JTIMMessageWrapper imMessage) {
        // With no conversation id there is nowhere to save the failed record, so only a toast is
        // shown and the list is not refreshed.
        if (ChatActivity.conversationId == null) {
            ToastUtil.show(chatActivity, "聊天服务不可用");
        } else {
            imMessage.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusFailed);
            imMessage.getMessage().setTimestamp(MessageRecorder.getServerTime());
            MessageRecorder.saveTo(ChatActivity.conversationId, imMessage);
            chatActivity.refreshMessages();
        }
    }
}
