package com.elderix.elderix.owner;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

/**
 * When the delayed task fires, the keyboard is shown for the editor's text field.
 */
class OwnerSignatureKeyboardListener implements DelayedTask.CountdownTimerCallback {
    final OwnerSignatureActivity activity;
    OwnerSignatureKeyboardListener(OwnerSignatureActivity activity) {
        this.activity = activity;
    }

    public void onTrigger(Object tag, DelayedTask task) {
        // tag and task are ignored, so any timer bound to this callback shows the keyboard on
        // editText.
        KeyboardUtil.showKeyboard(activity.editText);
    }
}
