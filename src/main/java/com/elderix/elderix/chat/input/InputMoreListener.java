package com.elderix.elderix.chat.input;

import com.elderix.elderix.chat.event.KeyboardActionEvent;
import com.elderix.elderix.chat.view.ChatInputMoreView;

import de.greenrobot.event.EventBus;

class InputMoreListener implements ChatInputMoreView.MoreItemListener {
    final ChatInputController owner;

    InputMoreListener(ChatInputController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int actionId) {
        // The action id is forwarded as the value of a new KeyboardActionEvent.
        EventBus.getDefault().post(new KeyboardActionEvent().setValue(actionId));
    }
}
