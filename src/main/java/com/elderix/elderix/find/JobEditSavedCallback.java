/*
 * Finishes an edit-job save started by CreateJobSubmitListener. Both outcomes hide the loading
 * dialog. An error toasts the message and keeps the screen open, while success closes it with a
 * slide.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class JobEditSavedCallback implements UserApi.UserCallback {
    final CreateJobSubmitListener wrapper;

    JobEditSavedCallback(CreateJobSubmitListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onError(String errorMessage) {
        wrapper.activity.loadingDialog.dismiss();
        ToastUtil.show(wrapper.activity, errorMessage);
    }

    @Override
    public void onSuccess() {
        wrapper.activity.loadingDialog.dismiss();

        ActivityTransitions.finishActivityWithSlide(wrapper.activity);
    }
}
