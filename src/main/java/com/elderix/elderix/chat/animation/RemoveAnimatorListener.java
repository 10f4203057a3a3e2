package com.elderix.elderix.chat.animation;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Removes a finished holder from its animator queue so isRunning() can become false, puts the view
 * back as it was and tells the RecyclerView the holder's animation is done.
 */
class RemoveAnimatorListener implements Animator.AnimatorListener {
    final SlideItemAnimator animator;
    final List<RecyclerView.ViewHolder> queue;
    final RecyclerView.ViewHolder holder;

    RemoveAnimatorListener(SlideItemAnimator animator, List<RecyclerView.ViewHolder> queue, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.queue = queue;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs only on end; cancel leaves the holder in the list.
        queue.remove(holder);
        holder.itemView.setTranslationX(0);
        holder.itemView.setAlpha(1);
        animator.dispatchAnimationFinished(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
