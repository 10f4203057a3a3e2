/*
 * Drives the verification-code countdown on RegisterActivity, one tick per second. Each tick
 * rewrites the request button and reschedules the shared countDownTimer until countdownSeconds
 * drops past zero.
 */
package com.elderix.elderix.login;

import com.elderix.util.DelayedTask;

/**
 * 倒计时回调
 */
class CountdownCallback implements DelayedTask.CountdownTimerCallback {
    final RegisterActivity activity;

    CountdownCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger(Object obj, DelayedTask timer) {
        this.activity.requestCodeButton.setEnabled(false);
        this.activity.requestCodeButton.setText(String.format("%d秒", this.activity.countdownSeconds));

        // Example: starting at 3, the ticks show 3, 2, 1 and 0 seconds. After the 0 tick the
        // counter reaches -1, so the button is re-enabled and the timer is stopped.
        this.activity.countdownSeconds--;
        if (this.activity.countdownSeconds == -1) {
            this.activity.requestCodeButton.setEnabled(true);
            this.activity.requestCodeButton.setText("发送验证码");

            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.invalidate();
                this.activity.countDownTimer.cancel();
            }
        } else {
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.scheduleDelayed(1000l);
            }
        }
    }
}
