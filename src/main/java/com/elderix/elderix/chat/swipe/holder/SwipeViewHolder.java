/*
 * A chat row holder that routes view lookups, text and click setup through a ViewHolderHelper, and
 * lifts its row while it is selected for drag or swipe.
 */
package com.elderix.elderix.chat.swipe.holder;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elderix.elderix.chat.swipe.callback.SwipeItemView;
import com.elderix.util.KeyboardUtil;

public class SwipeViewHolder extends RecyclerView.ViewHolder implements SwipeItemView {

    ViewHolderHelper helper;

    public SwipeViewHolder(View itemView) {
        super(itemView);
        helper = new ViewHolderHelper(itemView);
    }

    public View getItemView() {
        return helper.getItemView();
    }

    public <T extends View> T getView(int id) {
        return helper.getView(id);
    }

    /**
     * Returns this so calls can be chained, as in setText(...).setOnClickListener(...).
     */
    public SwipeViewHolder setText(int id, String text) {
        helper.setText(id, text);
        return this;
    }

    public SwipeViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        helper.setOnClickListener(id, listener);
        return this;
    }

    @Override
    public void resetView() {
        // Drops the lift from onSelected back to 0 when the gesture clears.
        ViewCompat.setTranslationZ(getItemView(), 0.f);
    }

    @Override
    public void onSelected() {
        itemView.setBackgroundColor(Color.WHITE);
        int startZ = 0;
        int endZ = KeyboardUtil.dpToPx(getItemView().getContext(), 10.0F);
        // Animates translationZ from 0 to the pixel value KeyboardUtil.dpToPx gives for 10 dp over
        // 200 ms; TranslateUpdateListener applies each step.
        ValueAnimator animator = ValueAnimator.ofInt(startZ, endZ);
        animator.addUpdateListener(new TranslateUpdateListener(this));
        animator.setDuration(200);
        animator.start();
    }
}
