/*
 * Forwards each send event for a profile card unchanged to the AttachmentListener passed in by
 * AttachmentPicker; the stored picker reference is not read here.
 */
package com.elderix.elderix.chat.helper;

import com.elderix.entity.JTIMMessageWrapper;

class CardSendCallback implements ImManager.SendCallback {
	final AttachmentPicker picker;
	final AttachmentPicker.AttachmentListener listener;

	CardSendCallback(AttachmentPicker picker, AttachmentPicker.AttachmentListener listener) {
		this.picker = picker;
		this.listener = listener;
	}

	@Override
	public void onSuccess(JTIMMessageWrapper wrapper) {
		listener.onSuccess(wrapper);
	}

	@Override
	public void onPrepare(JTIMMessageWrapper wrapper) {
		listener.onPrepare(wrapper);
	}

	@Override
	public void onFailure(JTIMMessageWrapper wrapper) {
		listener.onFailure(wrapper);
	}
}
