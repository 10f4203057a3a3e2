/*
 * Routes the refresh holder's refresh callback to ChatFragment.reloadData, which reloads both the
 * cached conversations and the notification count.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.chat.helper.ChatRefreshHolder;

class ChatRefreshListener implements ChatRefreshHolder.RefreshCallback {
	final ChatFragment owner;

	ChatRefreshListener(ChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		this.owner.reloadData();
	}
}
