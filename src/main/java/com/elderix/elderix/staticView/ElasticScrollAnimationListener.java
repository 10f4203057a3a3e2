/*
 * Listens to an ElasticScrollView's animation. The view's enabled flag is cleared when the
 * animation starts and set again only after the content has been laid out back at the saved
 * rectangle.
 */
package com.elderix.elderix.staticView;

import android.view.animation.Animation;

class ElasticScrollAnimationListener implements Animation.AnimationListener {
    final ElasticScrollView scrollView;

    ElasticScrollAnimationListener(ElasticScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        scrollView.enabled = false;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        scrollView.contentView.clearAnimation();
        // The animation is cleared first, so this layout call really moves the content to
        // originalRect rather than only drawing it there.
        scrollView.contentView.layout(scrollView.originalRect.left,
                scrollView.originalRect.top, scrollView.originalRect.right,
                scrollView.originalRect.bottom);

        // Empties the saved rect once the content has been put back at it.
        scrollView.originalRect.setEmpty();

        scrollView.enabled = true;
    }
}
