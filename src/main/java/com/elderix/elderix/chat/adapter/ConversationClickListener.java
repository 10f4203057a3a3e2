/*
 * Opens the chat screen for one conversation row. On click it takes the conversation at the stored
 * adapter position minus one and puts it in the intent as the conversation extra. It then starts
 * ChatActivity with a slide transition, and it needs the adapter's context to be an Activity,
 * because that context is cast.
 */
package com.elderix.elderix.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.entity.ConversationParcel;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class ConversationClickListener implements View.OnClickListener {
    final ChatConversationAdapter adapter;
    /**
     * The adapter position is captured when the row is bound, not read again when it is clicked.
     */
    final int position;

    ConversationClickListener(ChatConversationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConversationParcel conversation = adapter.conversations.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("conversation", conversation);
        intent.setClass(adapter.context, ChatActivity.class);
        ActivityTransitions.startActivityWithSlide((Activity) adapter.context, intent);
    }
}
