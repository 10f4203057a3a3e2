package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the owner's job card to the listener, which opens the job.
 */
class OwnerItemJobClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemJobClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            // The message is taken at tap time, so a rebound item passes its current job message.
            itemView.listener.onJobClick(itemView.message);
        }
    }
}
