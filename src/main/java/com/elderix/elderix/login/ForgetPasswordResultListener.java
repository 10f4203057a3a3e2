/*
 * Moves the forgot-password flow on to the code-entry step when a step reports success. A
 * cancelled step leaves the current screen unchanged.
 */
package com.elderix.elderix.login;

class ForgetPasswordResultListener implements ForgetPasswordActivity.IndexedListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordResultListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int paramInt) {
        this.activity.showCodeStep();
    }

    @Override
    public void onCancelled(int paramInt) {
    }
}
