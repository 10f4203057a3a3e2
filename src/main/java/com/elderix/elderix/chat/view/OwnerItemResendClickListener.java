package com.elderix.elderix.chat.view;

import android.view.View;

/**
 * Forwards taps on the error icon of the owner's chat item to the item's listener (the resend or
 * delete menu), together with that item's message.
 */
class OwnerItemResendClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemResendClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set.
        if (itemView.listener != null) {
            itemView.listener.onResendClick(itemView.message);
        }
    }
}
