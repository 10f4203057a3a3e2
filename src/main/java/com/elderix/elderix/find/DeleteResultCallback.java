/*
 * Reports the outcome of the delete request: an error is shown as a toast and the edit screen
 * stays open, while success closes CreateJobActivity with a slide.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class DeleteResultCallback implements UserApi.UserCallback {
    final DeleteConfirmListener parent;

    DeleteResultCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }


    @Override
    public void onError(String message) {

        // The activity is reached through two parents, first DeleteConfirmListener and then
        // DeleteJobClickListener.
        ToastUtil.show(parent.parent.activity, message);

    }

    @Override
    public void onSuccess() {

        ActivityTransitions.finishActivityWithSlide(parent.parent.activity);

    }

}
