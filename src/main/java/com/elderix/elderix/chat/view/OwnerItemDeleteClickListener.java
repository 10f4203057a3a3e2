package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the delete control to the listener with the message to delete.
 */
class OwnerItemDeleteClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemDeleteClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            itemView.listener.onDeleteClick(itemView.message);
        }
    }
}
