package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on another user's location preview to the item's listener, which opens the
 * location.
 */
class OtherItemLocationClickListener implements View.OnClickListener {
    final ChatUserOtherItemView itemView;

    OtherItemLocationClickListener(ChatUserOtherItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            // The message is read at tap time, so a rebound item sends its current location
            // message.
            itemView.listener.onLocationClick(itemView.message);
        }
    }
}
