/*
 * Runs the resend countdown on the code-verification step. Each trigger shows the remaining
 * seconds on the disabled request button and reschedules itself one second later, until the
 * counter passes zero.
 */
package com.elderix.elderix.login;

import com.elderix.util.DelayedTask;

class CountdownTimerCallback implements DelayedTask.CountdownTimerCallback {
    final ForgetPasswordActivity.VerifyCodeFragment holder;

    CountdownTimerCallback(ForgetPasswordActivity.VerifyCodeFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onTrigger(Object paramObject, DelayedTask paramDelayedTask) {
        holder.requestCodeButton.setEnabled(false);
        holder.requestCodeButton.setText(String.format("%d秒", new Object[]{Integer.valueOf(this.holder.countdownSeconds)}));
        holder.countdownSeconds -= 1;
        // The test comes after the decrement. Starting at 3, triggers show 3, 2 and 1. The fourth
        // trigger writes 0, reaches -1 and swaps in the resend label at once.
        if (holder.countdownSeconds == -1) {
            holder.requestCodeButton.setText("点击重发");
            holder.requestCodeButton.setEnabled(true);
            holder.countDownTimer.invalidate();
            holder.countDownTimer.cancel();
        } else {
            holder.countDownTimer.scheduleDelayed(1000L);
        }
    }
}
