/*
 * Turns the SDK's conversation creation result into ImManager.ConversationCreateCallback: an
 * exception calls onError, and success makes the new conversation the shared current one before
 * onCreated.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

final class ConversationCreatedAdapter extends AVIMConversationCreatedCallback {
	final ImManager.ConversationCreateCallback callback;

	ConversationCreatedAdapter(ImManager.ConversationCreateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void done(AVIMConversation conversation, AVIMException e) {
		if (e != null) {
			if (callback != null) {
				callback.onError();
			}
		} else {
			if (callback != null) {
				// The shared conversation is updated only when a callback is present, so a create
				// with a null callback leaves ImManager.conversation unchanged.
				ImManager.conversation = conversation;
				callback.onCreated(conversation);
			}
		}
	}
}
