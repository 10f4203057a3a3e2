/*
 * Reacts to swipe events on FindFragment's card stack. It drops the top card from the adapter and
 * reports a like or dislike according to the exit side. When the stack runs low it fetches more
 * cards through SwipeDataListener, and during a drag it fades the card's left and right overlay
 * views with the drag progress.
 */
package com.elderix.elderix.mainView;

import android.view.View;

import com.elderix.elderix.R;
import com.elderix.elderix.api.LikeApi;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

class SwipeCardsListener implements SwipeFlingAdapterView.onFlingListener {

    final FindFragment fragment;
    final boolean autoRequest;

    SwipeCardsListener(FindFragment findFragment, boolean autoRequest) {
        this.fragment = findFragment;
        this.autoRequest = autoRequest;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Index 0 is the card that just left; the notify call makes the view lay out the next one.
        fragment.cardAdapter.removeItem(0);
        fragment.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftCardExit(Object obj) {
        LikeApi.dislike(obj);
        // Only a left exit can lead to the help dialog.
        fragment.maybeShowHelpDialog();
    }

    @Override
    public void onRightCardExit(Object obj) {
        LikeApi.like(obj);
    }

    @Override
    public void onAdapterAboutToEmpty(int num) {
        // autoRequest from the constructor is passed through unchanged for every refill.
        fragment.loadRecommendCards(autoRequest, new SwipeDataListener(this));
    }

    @Override
    public void onScroll(float scrollProgressPercent) {
        View view = fragment.cardView.getSelectedView();
        if (view != null) {
            View rightView = view.findViewById(R.id.find_swipeCardView_scroll_right_view);
            View leftView = view.findViewById(R.id.find_swipeCardView_scroll_left_view);
            if (rightView != null) {
                // Each overlay takes the size of the progress on its own sign only. Example: -0.4
                // gives the right view alpha 0.4 and the left view 0; 0.7 gives right 0 and left
                // 0.7.
                rightView.setAlpha(scrollProgressPercent<0?-scrollProgressPercent:0f);
            }
            if (leftView != null) {
                leftView.setAlpha(scrollProgressPercent>0?scrollProgressPercent:0f);
            }
        }
    }
}
