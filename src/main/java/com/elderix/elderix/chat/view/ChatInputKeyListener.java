/*
 * Sends the trimmed text of the chat input through its listener when Enter is pressed, then clears
 * the field.
 */
package com.elderix.elderix.chat.view;

import android.view.KeyEvent;
import android.view.View;

class ChatInputKeyListener implements View.OnKeyListener {
    final ChatInputView inputView;
    ChatInputKeyListener(ChatInputView inputView){this.inputView = inputView;}
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!inputView.inputEdit.getText().toString().trim().equals("")) {
                inputView.listener.onSend(inputView.inputEdit.getText().toString().trim());
                inputView.inputEdit.setText("");
                // Both paths return false, so the key event is never consumed and still reaches
                // the edit text.
                return false;
            }
        }
        return false;
    }
}
