package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on another user's image message to the item's listener, which opens the image,
 * together with that item's message.
 */
class OtherItemImageClickListener implements View.OnClickListener {
    final ChatUserOtherItemView itemView;

    OtherItemImageClickListener(ChatUserOtherItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            // The message is read when tapped, so after the view is rebound the tap carries the
            // new one.
            itemView.listener.onImageClick(itemView.message);
        }
    }
}
