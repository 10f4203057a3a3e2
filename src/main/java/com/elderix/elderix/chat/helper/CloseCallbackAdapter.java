/*
 * Turns the SDK's client close result into ImManager.CloseCallback: a non-null exception calls
 * onCloseFailed, otherwise onClosed is called, and with a null callback the result is dropped.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

final class CloseCallbackAdapter extends AVIMClientCallback {
	final ImManager.CloseCallback callback;

	CloseCallbackAdapter(ImManager.CloseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void done(AVIMClient avimClient, AVIMException e) {
		if (e != null) {
			if (callback != null) {
				callback.onCloseFailed();
			}
		} else {
			if (callback != null) {
				callback.onClosed();
			}
		}
	}
}
