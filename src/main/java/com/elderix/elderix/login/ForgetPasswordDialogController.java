/*
 * Maps step events onto the activity's shared loading dialog: onNext shows it as a request starts,
 * and onBack dismisses it when the request ends.
 */
package com.elderix.elderix.login;

class ForgetPasswordDialogController implements ForgetPasswordActivity.StepListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordDialogController(ForgetPasswordActivity activity) {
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
