/*
 * Timer callback scheduled by the company add click. When the delay ends it finishes that click
 * listener's activity with a slide, ignoring the tag and the task.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.DelayedTask;

class DelayedCompanyAddListener implements DelayedTask.CountdownTimerCallback {
    final OwnerCompanyAddClickListener listener;

    DelayedCompanyAddListener(OwnerCompanyAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrigger(Object tag, DelayedTask task) {
        ActivityTransitions.finishActivityWithSlide(this.listener.activity);
    }
}
