/*
 * Receives people recommendations after the action bar switches to people: it stores them as the
 * fragment's card list, rebinds the card stack in user mode and refreshes the adapter.
 */
package com.elderix.elderix.mainView;

import java.util.ArrayList;

class FindActionBarUserCallback implements FindFragment.RecommendDataCallback {
    final FindActionBarListener listener;
    FindActionBarUserCallback(FindActionBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataLoaded(ArrayList<Object> data) {
        listener.fragment.cardList = data;
        listener.fragment.showCards(true, listener.fragment.cardList);
        listener.fragment.cardAdapter.notifyDataSetChanged();
    }
}
