package com.elderix.elderix.chat.swipe.holder;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

/**
 * Passes each animated int from the onSelected animator to ViewCompat.setTranslationZ for the
 * holder's item view.
 */
class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeViewHolder holder;

    TranslateUpdateListener(SwipeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Holds only because the animator was created with ofInt; a float animator would make this
        // cast throw.
        int z = (int) animation.getAnimatedValue();
        ViewCompat.setTranslationZ(holder.getItemView(), z);
    }
}
