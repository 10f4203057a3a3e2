/*
 * Finishes saving a new job started by CreateJobSubmitListener. Both outcomes hide the loading
 * dialog. An error toasts the message, while success closes the screen with a slide. A screen
 * opened from registration then launches MainActivity.
 */
package com.elderix.elderix.find;

import android.content.Intent;

import com.elderix.elderix.MainActivity;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

/**
 * 提交成功后关闭页面，从注册进入时跳转到主页
 */

class NewJobSavedCallback implements UserApi.UserCallback {
    final CreateJobSubmitListener wrapper;
    NewJobSavedCallback(CreateJobSubmitListener wrapper){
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
        // finish does not destroy the activity at once, so its intent is still readable. With
        // "fromRegister" true, NEW_TASK together with CLEAR_TASK empties the current task and
        // MainActivity becomes its root, so Back cannot return to the registration screens.
        if (wrapper.activity.getIntent().getBooleanExtra("fromRegister", false)) {
            Intent intent = new Intent(wrapper.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            wrapper.activity.startActivity(intent);
        }
    }
}
