/*
 * Handles the result of updating a work experience. An error message is toasted and the screen
 * stays open. Success finishes the activity with RESULT_REFRESH_DATA and the intent held by
 * WorkExperienceBackListener.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.ToastUtil;

class WorkUpdateCallback implements UserApi.UserCallback {
    final WorkExperienceBackListener parent;

    WorkUpdateCallback(WorkExperienceBackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(this.parent.activity, error);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(this.parent.activity, ResultConstant.RESULT_REFRESH_DATA, this.parent.intent);
    }
}
