/*
 * Turns each send from the input view into a SendMessageEvent carrying the text and posts it on
 * the default EventBus, where subscribers pick it up.
 */
package com.elderix.elderix.chat.input;

import com.elderix.elderix.chat.event.SendMessageEvent;
import com.elderix.elderix.chat.view.ChatInputView;

import de.greenrobot.event.EventBus;

class SendTextListener implements ChatInputView.InputTextListener {
    final ChatInputController owner;

    SendTextListener(ChatInputController owner) {
        this.owner = owner;
    }

    @Override
    public void onSend(String text) {
        EventBus.getDefault().post(new SendMessageEvent().setText(text));
    }
}
