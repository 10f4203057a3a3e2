package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the owner's image message to the item's listener, which opens the image.
 */
class OwnerItemImageClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemImageClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            // Reads the message at tap time, so a rebound item passes its current image message.
            itemView.listener.onImageClick(itemView.message);
        }
    }
}
