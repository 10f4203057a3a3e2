package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the base job card to the row listener as a status click. Nothing happens if no
 * listener is set.
 */
class ContainerClickListener implements View.OnClickListener {
    final ChatItemView owner;

    ContainerClickListener(ChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onStatusClick(owner.message);
        }
    }
}
