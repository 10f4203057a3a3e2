/*
 * Handles another user update started from JobPurposeActivity. On success it calls refreshItems on
 * the activity, and on failure it toasts the message from the API.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class JobPurposePositionCallback implements UserApi.UserCallback{

    final JobPurposeActivity activity;

    JobPurposePositionCallback(JobPurposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public void onSuccess() {
        activity.refreshItems();
    }
}
