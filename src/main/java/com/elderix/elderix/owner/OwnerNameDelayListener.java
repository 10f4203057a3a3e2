package com.elderix.elderix.owner;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

/**
 * Shows the keyboard for the input field once the delay ends.
 */
class OwnerNameDelayListener implements DelayedTask.CountdownTimerCallback {

    final OwnerNameActivity activity;

    OwnerNameDelayListener(OwnerNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger(Object tag, DelayedTask task) {
        KeyboardUtil.showKeyboard(this.activity.inputEditText);
    }
}
