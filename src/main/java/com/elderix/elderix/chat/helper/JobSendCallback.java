/*
 * Adapts the messaging manager's send callback to an attachment listener, forwarding each prepare,
 * success and failure notification unchanged with the same message.
 */
package com.elderix.elderix.chat.helper;

import com.elderix.entity.JTIMMessageWrapper;

class JobSendCallback implements ImManager.SendCallback{

    final AttachmentPicker owner;
    final AttachmentPicker.AttachmentListener callback;

    JobSendCallback(AttachmentPicker owner, AttachmentPicker.AttachmentListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onPrepare(JTIMMessageWrapper message) {
        this.callback.onPrepare(message);
    }

    @Override
    public void onSuccess(JTIMMessageWrapper message) {
        this.callback.onSuccess(message);
    }

    @Override
    public void onFailure(JTIMMessageWrapper message) {
        this.callback.onFailure(message);
    }
}
