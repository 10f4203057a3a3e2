package com.elderix.elderix.chat.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while the field holds text, and the more button while it is blank.
 */
class ChatInputTextWatcher implements TextWatcher {
    final ChatInputView inputView;

    ChatInputTextWatcher(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace alone counts as blank, and exactly one of the two buttons is visible at any
        // time.
        boolean blank = s.toString().trim().equals("");
        inputView.sendButton.setVisibility(blank ? View.GONE : View.VISIBLE);
        inputView.moreButton.setVisibility(blank ? View.VISIBLE : View.GONE);
    }
}
