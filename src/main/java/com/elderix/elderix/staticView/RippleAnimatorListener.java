/*
 * Cleans up after a ripple animation ends. It resets the ripple unless it is persistent and runs
 * the deferred click action when delayClick is set. It also clears the child's pressed state.
 */
package com.elderix.elderix.staticView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RippleAnimatorListener extends AnimatorListenerAdapter {
    final MaterialRippleLayout layout;
    final Runnable endAction;

    RippleAnimatorListener(MaterialRippleLayout layout, Runnable endAction) {
        this.layout = layout;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        if (!layout.ripplePersistent) {
            layout.setRadius(0);
            layout.setRippleAlpha(layout.defaultRippleAlpha);
        }
        if (endAction != null && layout.delayClick) {
            endAction.run();
        }

        // Placed last so it runs whatever the two flags are.
        layout.childView.setPressed(false);
    }
}
