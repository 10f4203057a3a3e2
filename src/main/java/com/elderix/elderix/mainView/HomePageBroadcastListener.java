/*
 * Listener the home page registers for its own broadcasts; receiving one has no effect.
 */
package com.elderix.elderix.mainView;

class HomePageBroadcastListener implements BroadcastHelper.BroadcastListener {
    final HomePageFragment fragment;

    HomePageBroadcastListener(HomePageFragment homePage) {
        this.fragment = homePage;
    }

    @Override
    public void onBroadcastReceived() {

    }
}
