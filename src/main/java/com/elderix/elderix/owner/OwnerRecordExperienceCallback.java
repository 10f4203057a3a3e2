/*
 * Handles the reply to the experience update. An error is shown as a toast, while success asks the
 * record activity to refresh its page.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerRecordExperienceCallback implements UserApi.UserCallback {
    final OwnerRecordExperienceListener listener;

    OwnerRecordExperienceCallback(OwnerRecordExperienceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this.listener.activity, message);
    }

    @Override
    public void onSuccess() {
        this.listener.activity.refreshPage();
    }
}
