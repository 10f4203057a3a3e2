/*
 * Moves the forgot-password flow on to the reset step when a step reports success. A cancelled
 * step leaves the current screen unchanged.
 */
package com.elderix.elderix.login;

class ForgetPasswordCodeListener implements ForgetPasswordActivity.IndexedListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordCodeListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int paramInt) {
        this.activity.showResetStep();
    }

    @Override
    public void onCancelled(int paramInt) {
    }
}
