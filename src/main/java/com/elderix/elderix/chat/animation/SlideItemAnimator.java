/*
 * Slides added rows in from the left while fading them in, and slides removed rows out to the
 * right while fading them out; moves and changes finish at once with no animation. RecyclerView
 * first queues holders through animateAdd or animateRemove, then calls runPendingAnimations, which
 * starts one AnimatorSet per queued holder. When a set ends, its RemoveAnimatorListener takes the
 * holder out of the queue, restores its translation and alpha, and reports the finish, so
 * isRunning stays true until both queues are empty.
 */
package com.elderix.elderix.chat.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates holders queued through animateRemove and animateAdd; moves and changes are not
 * animated.
 * pendingAdditions holds the added holders (they slide in) and pendingRemovals the removed ones
 * (they slide out); each leaves its queue when its animation ends.
 */
public class SlideItemAnimator extends SimpleItemAnimator {

    List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();


    @Override
    public void runPendingAnimations() {
        if (!pendingAdditions.isEmpty()) {
            for (final RecyclerView.ViewHolder viewHolder : pendingAdditions) {
                final View view = viewHolder.itemView;
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(view.getMeasuredHeight() / 2);
                AnimatorSet animatorSet = new AnimatorSet();
                // The row starts one full view width left of its slot and ends in it; a 400 px
                // wide row goes from -400 to 0. Alpha runs from the value animateAdd set, normally
                // 0, up to 1.
                animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", -view.getMeasuredWidth(), 0),
                        ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1));
                animatorSet.setTarget(view);
                // Each holder's start delay is its layout position * 30 ms: position 5 waits 150
                // ms, so items follow one another in a stagger.
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                // Integer maths, so position 0 starts at once.
                animatorSet.setStartDelay(viewHolder.getLayoutPosition() * 300 / 10);
                // This listener removes the holder from pendingAdditions when its animation ends.
                animatorSet.addListener(new RemoveAnimatorListener(this, pendingAdditions, viewHolder));
                animatorSet.start();
            }
        }

        if (!pendingRemovals.isEmpty()) {
            for (final RecyclerView.ViewHolder viewHolder : pendingRemovals) {
                final View view = viewHolder.itemView;
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(view.getMeasuredHeight() / 2);

                AnimatorSet animatorSet = new AnimatorSet();
                // This mirrors the add case: the row goes from its slot to one width right, and
                // alpha goes from its current value to 0.
                animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, view.getMeasuredWidth()),
                        ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0));
                animatorSet.setTarget(view);
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setStartDelay(viewHolder.getLayoutPosition() * 300 / 10);
                // The end listener sets translation and alpha back to 0 and 1, so a recycled view
                // does not stay shifted or invisible.
                animatorSet.addListener(new RemoveAnimatorListener(this, pendingRemovals, viewHolder));
                animatorSet.start();
            }

        }
    }

    @Override
    public boolean isRunning() {
        // Holders that are queued but not yet ended also count as running.
        return !pendingAdditions.isEmpty() ||
                !pendingRemovals.isEmpty();
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // true asks for runPendingAnimations, which slides the row out.
        return pendingRemovals.add(viewHolder);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // The row stays hidden until its delayed fade-in starts, so it does not flash at full
        // opacity first.
        viewHolder.itemView.setAlpha(0);
        return pendingAdditions.add(viewHolder);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // False tells RecyclerView that no runPendingAnimations call is needed for this move.
        dispatchMoveFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // The check keeps a holder that is its own replacement from being reported twice.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder viewHolder) {
    }
}
