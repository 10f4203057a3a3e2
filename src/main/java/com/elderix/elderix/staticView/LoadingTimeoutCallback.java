/*
 * Tick handler for LoadingDialog's timer: each one-second trigger bumps tickCount, and reaching
 * maxCount shows a timeout toast and dismisses the dialog. Otherwise it reschedules itself. With
 * maxCount 8, the eighth tick, about eight seconds after show, ends it.
 */
package com.elderix.elderix.staticView;

import com.elderix.util.DelayedTask;
import com.elderix.util.ToastUtil;

class LoadingTimeoutCallback implements DelayedTask.CountdownTimerCallback {
    final LoadingDialog dialog;

    LoadingTimeoutCallback(LoadingDialog loading) {
        this.dialog = loading;
    }

    @Override
    public void onTrigger(Object sender, DelayedTask task) {
        dialog.tickCount += 1;
        if (dialog.tickCount >= dialog.maxCount) {
            ToastUtil.show(dialog.getContext(), "加载超时");
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            dialog.countdownTimer.scheduleDelayed(1000);
        }
    }
}
