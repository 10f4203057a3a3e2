/*
 * Tracks an attachment message sent through AttachmentPicker: it is shown and saved with status
 * None before sending, then its stored record is rewritten as Sent or Failed under
 * ChatActivity.conversationId and the list is rebuilt from storage.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.chat.helper.AttachmentPicker;
import com.elderix.elderix.chat.helper.MessageRecorder;
import com.elderix.util.ToastUtil;

class ChatSendResultListener implements AttachmentPicker.AttachmentListener {
    final ChatActivity chatActivity;

    ChatSendResultListener(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onPrepare(JTIMMessageWrapper imMessage) {
        // The message goes into the in-memory list and the adapter first, so it appears before the
        // send result is known.
        chatActivity.messages.add(imMessage);
        chatActivity.adapter.setMessages(chatActivity.messages);
        chatActivity.adapter.notifyDataSetChanged();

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
        // Without a conversation id no failure record is written; the user only sees a toast and
        // the list is not refreshed.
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
