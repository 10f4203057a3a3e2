/*
 * Delayed-task callback that opens the soft keyboard for the company keyword input when its timer
 * fires.
 */
package com.elderix.elderix.owner;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

class FindCompanyKeyboardListener implements DelayedTask.CountdownTimerCallback{

    final FindCompanyActivity activity;

    FindCompanyKeyboardListener(FindCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger(Object id, DelayedTask object) {
        KeyboardUtil.showKeyboard(activity.keywordInput);
    }
}
