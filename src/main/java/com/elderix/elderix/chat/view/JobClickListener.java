package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the base job card to the row listener, which opens the job. Nothing happens if
 * no listener is set.
 */
class JobClickListener implements View.OnClickListener {
    final ChatItemView owner;

    JobClickListener(ChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            // The message is read at tap time, so a rebound row passes its current message.
            owner.listener.onJobClick(owner.message);
        }
    }
}
