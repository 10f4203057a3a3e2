/*
 * Receives the send stages of a text message from ImManager: the message is shown and stored
 * before sending, then its saved record is rewritten as Sent or Failed and the list is reloaded
 * from storage.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.helper.MessageRecorder;
import com.elderix.util.ToastUtil;

class ChatMessageCallback implements ImManager.SendCallback {
    final ChatActivity chatActivity;

    ChatMessageCallback(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onPrepare(JTIMMessageWrapper imMessage) {
        chatActivity.messages.add(imMessage);
        chatActivity.adapter.setMessages(chatActivity.messages);
        chatActivity.adapter.notifyDataSetChanged();
        // The timestamp comes from the server clock before saving; the status is kept as passed
        // in, unlike the attachment listeners, which set None here.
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
        // A null conversation id means no record can be saved, so the user only gets a toast.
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
