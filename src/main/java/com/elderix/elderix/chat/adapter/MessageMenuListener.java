/*
 * Carries a choice from the resend/delete dialog back to the adapter, using the handler's adapter
 * and row position together with the tapped message.
 */
package com.elderix.elderix.chat.adapter;

import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.staticView.OptionListDialog;

class MessageMenuListener implements OptionListDialog.OptionCallback {
    final MessageClickHandler handler;
    final JTIMMessageWrapper message;
    MessageMenuListener(MessageClickHandler handler, JTIMMessageWrapper message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onOptionSelected(int index) {
        // Index 0 resends and index 1 deletes; any other index is ignored.
        switch (index) {
            case 0:
                handler.adapter.resendMessage(message,handler.position);
                break;
            case 1:
                handler.adapter.deleteMessage(handler.position, message);
                break;
            default:
                break;
        }
    }
}
