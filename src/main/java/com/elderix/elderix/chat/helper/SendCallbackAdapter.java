/*
 * Reports the SDK's asynchronous send result for one message to ImManager.SendCallback, handing
 * back the same wrapper that was sent so the listener can match it. An exception leads to
 * onFailure, otherwise onSuccess is called, and with a null callback the result is dropped.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.elderix.entity.JTIMMessageWrapper;

final class SendCallbackAdapter extends AVIMConversationCallback {
	final ImManager.SendCallback callback;
	final JTIMMessageWrapper wrapper;

	SendCallbackAdapter(ImManager.SendCallback callback, JTIMMessageWrapper wrapper) {
		this.callback = callback;
		this.wrapper = wrapper;
	}

	@Override
	public void done(AVIMException e) {
		if (callback != null) {
			if (e != null) {
				callback.onFailure(wrapper);
			} else {
				callback.onSuccess(wrapper);
			}
		}
	}
}
