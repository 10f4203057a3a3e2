/*
 * Handles the result of saving an existing company. An error message is toasted and the screen
 * stays open for another try. Success closes CreateCompanyActivity with the slide transition,
 * reached through the back listener's activity field.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class CreateCompanyUpdateCallback implements UserApi.UserCallback {
    final CreateCompanyBackListener parent;

    CreateCompanyUpdateCallback(CreateCompanyBackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(this.parent.activity, error);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithSlide(this.parent.activity);
    }
}
