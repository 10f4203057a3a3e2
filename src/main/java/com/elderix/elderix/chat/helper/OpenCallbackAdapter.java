/*
 * Turns the SDK's client open result into ImManager.OpenCallback: a non-null exception calls
 * onOpenFailed, otherwise onOpened is called, and with a null callback the result is dropped.
 */
package com.elderix.elderix.chat.helper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

final class OpenCallbackAdapter extends AVIMClientCallback {
	final ImManager.OpenCallback callback;

	OpenCallbackAdapter(ImManager.OpenCallback callback) {
		this.callback = callback;
	}

	@Override
	public void done(AVIMClient avimClient, AVIMException e) {
		if (e != null) {
			if (callback != null) {
				callback.onOpenFailed();
			}
		} else {
			if (callback != null) {
				callback.onOpened();
			}
		}
	}
}
