/*
 * Sends the trimmed input text through the input view's listener when the send button is tapped,
 * then clears the field; input that is empty after trimming is ignored.
 */
package com.elderix.elderix.chat.view;

import android.view.View;

class ChatInputSendClickListener implements View.OnClickListener {
    final ChatInputView inputView;
    ChatInputSendClickListener(ChatInputView inputView){this.inputView = inputView;}
    @Override
    public void onClick(View view) {
        if (!inputView.inputEdit.getText().toString().trim().equals("")) {
            inputView.listener.onSend(inputView.inputEdit.getText().toString().trim());
            inputView.inputEdit.setText("");
        }
    }
}
