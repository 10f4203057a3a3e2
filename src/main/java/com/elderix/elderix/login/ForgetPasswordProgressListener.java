/*
 * Another step listener bound to the shared loading dialog. It shows the dialog when a step's
 * request begins and dismisses it when the request settles.
 */
package com.elderix.elderix.login;

class ForgetPasswordProgressListener implements ForgetPasswordActivity.StepListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordProgressListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        this.activity.loadingDialog.show();
    }

    @Override
    public void onBack() {
        this.activity.loadingDialog.dismiss();
    }
}
