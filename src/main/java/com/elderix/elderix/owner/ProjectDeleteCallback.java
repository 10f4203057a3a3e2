/*
 * Handles the result of deleting a project experience, reaching the editor through the confirm
 * listener's parent. Errors are toasted. Success finishes the editor with RESULT_REFRESH_DATA and
 * no data intent.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.ToastUtil;

class ProjectDeleteCallback implements UserApi.UserCallback {
    final ProjectDeleteConfirmListener parent;
    ProjectDeleteCallback(ProjectDeleteConfirmListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        ToastUtil.show(parent.parent.activity, message);
    }

    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(parent.parent.activity, ResultConstant.RESULT_REFRESH_DATA, null);
    }
}
