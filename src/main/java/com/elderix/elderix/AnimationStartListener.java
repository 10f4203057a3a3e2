/*
 * Timer callback for WelcomeActivity that starts its frame animation and makes it play once. It
 * then posts a FadeInRunnable on the text layout to run 3750 ms later.
 */
package com.elderix.elderix;

import com.elderix.util.DelayedTask;

class AnimationStartListener implements DelayedTask.CountdownTimerCallback {
    final WelcomeActivity activity;

    AnimationStartListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger(Object payload, DelayedTask createBy) {
        activity.animDrawable.start();
        activity.animDrawable.setOneShot(true);
        activity.newTextLayout.postDelayed(new FadeInRunnable(this),3750);
    }
}
