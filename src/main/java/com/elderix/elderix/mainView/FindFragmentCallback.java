package com.elderix.elderix.mainView;

/**
 * Registered under the "FindFragment" tag; currently reacts to none.
 */
class FindFragmentCallback implements BroadcastHelper.BroadcastListener {
    final FindFragment fragment;
    FindFragmentCallback(FindFragment __parent) {
        this.fragment = __parent;
    }

    @Override
    public void onBroadcastReceived() {
    }
}
