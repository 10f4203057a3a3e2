/*
 * Handles the result of updating a project experience. An error is toasted and the editor stays
 * open. On success the editor finishes with RESULT_REFRESH_DATA and the save listener's intent.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.ToastUtil;

class ProjectUpdateCallback implements UserApi.UserCallback {
    final ProjectSaveActionListener parent;
    ProjectUpdateCallback(ProjectSaveActionListener parent) {
        this.parent = parent;
    }

    public void onError(String message) {
        ToastUtil.show(parent.activity, message);
    }

    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(parent.activity, ResultConstant.RESULT_REFRESH_DATA, parent.intent);
    }
}
