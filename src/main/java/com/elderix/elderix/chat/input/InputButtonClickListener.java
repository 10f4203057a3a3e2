/*
 * Opens the soft keyboard when the text field is tapped, first closing the more panel if it is
 * open; a tap while the keyboard is already up does nothing.
 */
package com.elderix.elderix.chat.input;

import android.view.View;

class InputButtonClickListener implements View.OnClickListener {
    final ChatInputController owner;

    InputButtonClickListener(ChatInputController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.panelState != 1) {
            if (owner.panelState == 4) {
                owner.toggleMorePanel();
            }
            owner.showKeyboard();
            owner.panelState = 1;
        }

    }
}
