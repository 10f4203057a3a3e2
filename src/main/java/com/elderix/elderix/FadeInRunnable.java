/*
 * Swaps the welcome animation image for the text layout. The layout is made visible at alpha 0,
 * the image is removed from layout, and alpha then animates from 0 to 0.8 over 1500 ms.
 */
package com.elderix.elderix;

import android.animation.ObjectAnimator;
import android.view.View;

class FadeInRunnable implements Runnable {
    final AnimationStartListener starter;

    FadeInRunnable(AnimationStartListener starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        starter.activity.newTextLayout.setAlpha(0.f);
        starter.activity.newTextLayout.setVisibility(View.VISIBLE);
        starter.activity.animImage.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(starter.activity.newTextLayout,"alpha",0,(float) 0.8);
        objectAnimator.setDuration(1500);
        objectAnimator.start();
    }
}
