/*
 * Handles the result of deleting a work experience. The activity is reached through the confirm
 * listener and then the click listener that holds it. Success finishes the activity with
 * RESULT_REFRESH_DATA and no data intent; an error is toasted and the screen stays.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.ToastUtil;

class WorkDeleteCallback implements UserApi.UserCallback {
    final WorkDeleteConfirmListener parent;

    WorkDeleteCallback(WorkDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(this.parent.parent.activity, error);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(this.parent.parent.activity, ResultConstant.RESULT_REFRESH_DATA, null);
    }
}
