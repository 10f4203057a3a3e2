/*
 * Handles a tap on a chat row's avatar by opening JobHunterActivity for that row's bound user,
 * with chatting allowed, through the slide transition helper.
 */
package com.elderix.elderix.chat.view;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class AvatarClickListener implements View.OnClickListener {
    final ChatItemView owner;

    AvatarClickListener(ChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.getContext(), JobHunterActivity.class);
        intent.putExtra("chatUser",owner.user);
        intent.putExtra(JobHunterActivity.intentCanChat,true);
        // The row's context must be a ChatActivity, or this cast throws.
        ActivityTransitions.startActivityWithSlide((ChatActivity) owner.getContext(),intent);
    }
}
