package com.elderix.elderix.mainView;

/**
 * Registered for broadcasts under the "OwnerFragment" tag; currently reacts to none.
 */
class OwnerFragmentCallback implements BroadcastHelper.BroadcastListener {
    final OwnerMainFragment fragment;
    OwnerFragmentCallback(OwnerMainFragment __parent) {
        this.fragment = __parent;
    }

    @Override
    public void onBroadcastReceived() {
    }
}
