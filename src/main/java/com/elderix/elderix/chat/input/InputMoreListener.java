package com.elderix.elderix.chat.input;

import com.elderix.elderix.chat.event.AttachmentActionEvent;
import com.elderix.elderix.chat.view.ChatInputMoreView;

import de.greenrobot.event.EventBus;

class InputMoreListener implements ChatInputMoreView.MoreItemListener {
    final ChatInputController owner;

    InputMoreListener(ChatInputController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int actionId) {
        // The action id is forwarded as the value of a new AttachmentActionEvent.
        EventBus.getDefault().post(new AttachmentActionEvent().setValue(actionId));
    }
}
