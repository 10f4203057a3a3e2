package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards avatar taps on another user's chat item to the item's listener, together with that
 * item's message.
 */
class OtherItemAvatarClickListener implements View.OnClickListener {
    final ChatUserOtherItemView itemView;

    OtherItemAvatarClickListener(ChatUserOtherItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            itemView.listener.onAvatarClick(itemView.message);
        }
    }
}
