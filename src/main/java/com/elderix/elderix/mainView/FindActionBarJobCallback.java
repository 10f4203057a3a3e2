/*
 * Receives job recommendations after the action bar switches to jobs: it stores them as the
 * fragment's card list, rebinds the card stack in job mode and refreshes the adapter.
 */
package com.elderix.elderix.mainView;

import java.util.ArrayList;

class FindActionBarJobCallback implements FindFragment.RecommendDataCallback {
    final FindActionBarListener listener;
    FindActionBarJobCallback(FindActionBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataLoaded(ArrayList<Object> data) {
        listener.fragment.cardList = data;
        listener.fragment.showCards(false, listener.fragment.cardList);
        listener.fragment.cardAdapter.notifyDataSetChanged();
    }
}
