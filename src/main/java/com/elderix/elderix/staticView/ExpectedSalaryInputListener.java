/*
 * Acts as the DelayedTask callback for ExpectedSalaryActivity. When the timer fires, it shows the
 * soft keyboard for the given input and ignores the tag and task arguments.
 */
package com.elderix.elderix.staticView;

import android.widget.EditText;

import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

class ExpectedSalaryInputListener implements DelayedTask.CountdownTimerCallback {
    final ExpectedSalaryActivity activity;
    final EditText input;

    ExpectedSalaryInputListener(ExpectedSalaryActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onTrigger(Object tag, DelayedTask task) {
        KeyboardUtil.showKeyboard(input);
    }
}
