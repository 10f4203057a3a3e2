/*
 * Toggles the more panel from the more button. From state 0 it opens at once; otherwise
 * MoreToggleRunnable switches it 300 ms later, so from state 1 the keyboard hides before the panel
 * opens.
 */
package com.elderix.elderix.chat.input;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener {
    final ChatInputController owner;

    MoreButtonClickListener(ChatInputController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.panelState == 1) {
            owner.hideKeyboard();
        }
        if (owner.panelState == 0) {
            owner.moreView.addItems();
            owner.toggleMorePanel();
            owner.panelState = 4;
        } else {
            owner.inputView.postDelayed(new MoreToggleRunnable(this), 300L);
        }
    }
}
