package com.elderix.elderix.owner;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

/**
 * Hides the keyboard for the input field once the delay ends.
 */
class OwnerNameDelayListener implements DelayedTask.CountdownTimerCallback {

    final OwnerNameActivity activity;

    OwnerNameDelayListener(OwnerNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayed(Object tag, DelayedTask task) {
        KeyboardUtil.hide(this.activity.inputEditText);
    }
}
