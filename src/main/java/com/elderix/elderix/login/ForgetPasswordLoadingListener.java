/*
 * Shows the activity's loading dialog when a step sends its request (onNext) and dismisses it when
 * the response or failure comes back (onBack).
 */
package com.elderix.elderix.login;

class ForgetPasswordLoadingListener implements ForgetPasswordActivity.StepListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordLoadingListener(ForgetPasswordActivity activity) {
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
