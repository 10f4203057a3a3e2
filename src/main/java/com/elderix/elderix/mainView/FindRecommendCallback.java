package com.elderix.elderix.mainView;

import java.util.ArrayList;

/**
 * Replaces the current list with the loaded cards in the fragment's current mode.
 */
class FindRecommendCallback implements FindFragment.RecommendDataCallback {
    final FindFragment fragment;
    FindRecommendCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(ArrayList<Object> data) {
        fragment.cardList = data;
        fragment.showCards(fragment.isShowingUsers, fragment.cardList);
        fragment.cardAdapter.notifyDataSetChanged();
    }
}
