/*
 * When the owner item's profile is tapped, starts JobHunterActivity with a slide, passing the
 * item's user as "chatUser" and the intentCanChat flag set to true.
 */
package com.elderix.elderix.chat.view;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class OwnerItemProfileClickListener implements View.OnClickListener {
    final ChatUserOwnerItemView itemView;

    OwnerItemProfileClickListener(ChatUserOwnerItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(itemView.getContext(), JobHunterActivity.class);
        intent.putExtra("chatUser", itemView.user);
        intent.putExtra(JobHunterActivity.intentCanChat, true);
        // The cast requires the item to sit inside a ChatActivity; any other context throws
        // ClassCastException.
        ActivityTransitions.startActivityWithSlide((ChatActivity) itemView.getContext(), intent);
    }
}
