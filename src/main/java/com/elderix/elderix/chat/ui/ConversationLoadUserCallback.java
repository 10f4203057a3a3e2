/*
 * Maps a user request's outcome onto the owning listener's callback: success confirms, any error
 * cancels, and the error text is not used.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.elderix.api.UserApi;

class ConversationLoadUserCallback implements UserApi.UserCallback {
	final ConversationLoadListener owner;

	ConversationLoadUserCallback(ConversationLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void onError(String error) {
		this.owner.callback.onCancel();
	}

	@Override
	public void onSuccess() {
		this.owner.callback.onConfirm();
	}
}
