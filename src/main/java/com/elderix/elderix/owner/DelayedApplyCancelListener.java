/*
 * Timer callback that, when its delay ends, closes with a slide transition the activity reached
 * through the stored cancel callback's own listener; the tag and task are ignored.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.DelayedTask;

class DelayedApplyCancelListener implements DelayedTask.CountdownTimerCallback {

    final CancelRequestCallback listener;

    DelayedApplyCancelListener(CancelRequestCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onTrigger(Object tag, DelayedTask task) {
        ActivityTransitions.finishActivityWithSlide(listener.listener.activity);
    }

}
