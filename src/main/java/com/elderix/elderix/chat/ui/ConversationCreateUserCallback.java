package com.elderix.elderix.chat.ui;

import com.elderix.elderix.api.UserApi;

/**
 * Forwards the outcome of a user request to the owner's parent's callback. The error text is
 * dropped.
 */
class ConversationCreateUserCallback implements UserApi.UserCallback {
	final ConversationCreateListener owner;

	ConversationCreateUserCallback(ConversationCreateListener owner) {
		this.owner = owner;
	}

	@Override
	public void onError(String error) {
		this.owner.parent.callback.onCancel();
	}

	@Override
	public void onSuccess() {
		this.owner.parent.callback.onConfirm();
	}
}
