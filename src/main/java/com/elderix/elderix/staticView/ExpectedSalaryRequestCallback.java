/*
 * Handles the reply to the salary update sent by ExpectedSalarySaveCallback. On error, the reason
 * is shown as a toast and the screen stays open; on success, the activity closes with the slide
 * transition.
 */
package com.elderix.elderix.staticView;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class ExpectedSalaryRequestCallback implements UserApi.UserCallback {
    final ExpectedSalarySaveCallback parent;

    ExpectedSalaryRequestCallback(ExpectedSalarySaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String reason) {
        ToastUtil.show(parent.activity, reason);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithSlide(parent.activity);
    }
}
