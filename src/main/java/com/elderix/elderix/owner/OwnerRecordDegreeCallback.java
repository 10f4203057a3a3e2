/*
 * Handles the reply to the degree update. An error shows its message as a toast, and success makes
 * the record activity refresh its page.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerRecordDegreeCallback implements UserApi.UserCallback {
    final OwnerRecordDegreeListener listener;

    OwnerRecordDegreeCallback(OwnerRecordDegreeListener listener) {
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
