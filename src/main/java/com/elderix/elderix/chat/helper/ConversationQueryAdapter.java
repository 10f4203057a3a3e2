/*
 * Turns the SDK's conversation query result into ImManager.ConversationQueryCallback. A non-empty
 * list makes its first entry the shared current conversation and passes it on; an empty or null
 * list passes null and leaves ImManager.conversation unchanged. The callback is used without a
 * null check, so it must not be null.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.List;

final class ConversationQueryAdapter extends AVIMConversationQueryCallback {
	final ImManager.ConversationQueryCallback callback;

	ConversationQueryAdapter(ImManager.ConversationQueryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void done(List<AVIMConversation> conversations, AVIMException e) {
		if (e != null) {
			e.printStackTrace();
			callback.onError();
		} else {
			if (conversations != null && conversations.size() > 0) {
				ImManager.conversation = conversations.get(0);
				callback.onResult(ImManager.conversation);
			} else {
				callback.onResult(null);
			}
		}
	}
}
