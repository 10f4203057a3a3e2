/*
 * Opens JobHunterActivity for the row's bound user, not for the person in the card, with chatting
 * allowed and the slide transition; the row's context must be a ChatActivity or the cast throws.
 */
package com.elderix.elderix.chat.view;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class IdCardClickListener implements View.OnClickListener {
    final ChatItemView owner;

    IdCardClickListener(ChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.getContext(), JobHunterActivity.class);
        intent.putExtra("chatUser",owner.user);
        intent.putExtra(JobHunterActivity.intentCanChat,true);
        ActivityTransitions.startActivityWithSlide((ChatActivity) owner.getContext(),intent);
    }
}
