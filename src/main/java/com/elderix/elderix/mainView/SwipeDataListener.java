package com.elderix.elderix.mainView;

import java.util.ArrayList;

/**
 * Appends a loaded batch to the card stack. The notify call comes after the append so the adapter
 * sees the new items; an empty batch leaves the empty stack as it is, since laying it out again
 * would ask the server again at once.
 */
class SwipeDataListener implements FindFragment.RecommendDataCallback {
    final SwipeCardsListener parent;

    SwipeDataListener(SwipeCardsListener swipeCardsListener) {
        this.parent = swipeCardsListener;
    }

    @Override
    public void onDataLoaded(ArrayList<Object> data) {
        parent.fragment.appendCards(data);
        if (data.size() > 0) {
            parent.fragment.cardAdapter.notifyDataSetChanged();
        }
    }
}
