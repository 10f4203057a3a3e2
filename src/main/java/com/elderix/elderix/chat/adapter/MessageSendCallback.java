/*
 * Updates the adapter's list and the stored records as a resent message moves through prepare,
 * success and failure. Each step saves the wrapper through MessageRecorder and refreshes the list.
 */
package com.elderix.elderix.chat.adapter;

import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.chat.helper.MessageRecorder;

class MessageSendCallback implements ImManager.SendCallback {
    final ChatMessageAdapter adapter;
    final int position;

    MessageSendCallback(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onPrepare(JTIMMessageWrapper messageWrapper) {
        // The original entry at position is dropped and the wrapper being sent is appended, so the
        // resent message moves to the bottom. Its timestamp is then set from server time before
        // saving.
        adapter.messages.remove(position);
        messageWrapper.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusNone);
        adapter.messages.add(messageWrapper);
        adapter.setMessages(adapter.messages);
        adapter.notifyDataSetChanged();
        messageWrapper.getMessage().setTimestamp(MessageRecorder.getServerTime());
        MessageRecorder.save(messageWrapper);
    }

    @Override
    public void onSuccess(JTIMMessageWrapper messageWrapper) {
        messageWrapper.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusSent);
        MessageRecorder.save(messageWrapper);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(JTIMMessageWrapper messageWrapper) {
        // On failure the wrapper is also stamped with server time, so the stored failed message
        // carries the time of this attempt.
        messageWrapper.setStatus(Enumerate.JTIMMessageStatus.AVIMMessageStatusFailed);
        messageWrapper.getMessage().setTimestamp(MessageRecorder.getServerTime());
        MessageRecorder.save(messageWrapper);
        adapter.notifyDataSetChanged();
    }
}
