package com.elderix.elderix.chat.animation;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;

/**
 * Removes a finished holder from the animator's pendingRemovals so b() can become false.
 */
class RemoveAnimatorListener implements Animator.AnimatorListener {
    final SlideItemAnimator animator;
    final RecyclerView.ViewHolder holder;

    RemoveAnimatorListener(SlideItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs only on end; cancel leaves the holder in the list.
        animator.pendingRemovals.remove(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
