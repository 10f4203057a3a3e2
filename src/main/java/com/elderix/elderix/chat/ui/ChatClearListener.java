/*
 * Handles a click on the adapter's notification row by clearing the fragment's unread flag and the
 * row's info, then posting a RefreshEvent so subscribers can update.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.chat.adapter.ChatConversationAdapter;
import com.elderix.elderix.chat.event.RefreshEvent;

import de.greenrobot.event.EventBus;

class ChatClearListener implements ChatConversationAdapter.NotificationListener {
	final ChatFragment owner;

	ChatClearListener(ChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onNotificationClick() {
		this.owner.hasUnread = false;
		this.owner.chatAdapter.setInterestInfo(null);
		EventBus.getDefault().post(new RefreshEvent());
	}
}
