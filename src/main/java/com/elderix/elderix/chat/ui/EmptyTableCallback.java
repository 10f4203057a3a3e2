/*
 * Gives ChatFragment a broadcast listener to register with its helper; any broadcast it receives
 * is ignored.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.mainView.BroadcastHelper;

class EmptyTableCallback implements BroadcastHelper.BroadcastListener {
	final ChatFragment owner;

	EmptyTableCallback(ChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onBroadcastReceived() {
	}
}
