/*
 * A step listener that ignores both outcomes, for a step whose success or cancellation needs no
 * screen change.
 */
package com.elderix.elderix.login;

class ForgetPasswordEmptyListener implements ForgetPasswordActivity.IndexedListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordEmptyListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int paramInt) {
    }

    @Override
    public void onCancelled(int paramInt) {
    }
}
