/*
 * Handles the result of a user update made from JobPurposeActivity. Success reloads the activity's
 * rows through refreshItems, and failure shows the error message as a toast.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class JobPurposeCityCallback implements UserApi.UserCallback{

    final JobPurposeActivity activity;

    JobPurposeCityCallback(JobPurposeActivity activity) {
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
