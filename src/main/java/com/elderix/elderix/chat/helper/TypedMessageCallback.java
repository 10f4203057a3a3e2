/*
 * Runs after UserApi has fetched the members of a conversation that got a typed incoming message.
 * It posts a ReloadEvent on the default EventBus so subscribers refresh, then shows a notification
 * through NotificationHelper using ImManager.context. Fetch errors are ignored, and the stored
 * handler is not read.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.chat.event.ReloadEvent;

import de.greenrobot.event.EventBus;

class TypedMessageCallback implements UserApi.UserCallback {
	final ImManager.TypedMessageHandler handler;
	final AVIMTypedMessage message;

	TypedMessageCallback(ImManager.TypedMessageHandler handler, AVIMTypedMessage message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void onSuccess() {
		EventBus.getDefault().post(new ReloadEvent());
		NotificationHelper.showNotification(ImManager.context,message);
	}

	@Override
	public void onError(String errMsg) {

	}
}
