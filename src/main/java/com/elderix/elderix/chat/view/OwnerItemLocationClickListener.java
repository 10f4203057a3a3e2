package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the owner's location preview to the listener, which opens the location.
 */
class OwnerItemLocationClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemLocationClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            // Reads the message when tapped, so a rebound item passes its current location
            // message.
            itemView.listener.onLocationClick(itemView.message);
        }
    }
}
