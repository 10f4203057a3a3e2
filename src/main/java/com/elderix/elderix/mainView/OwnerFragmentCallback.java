/*
 * Listener the owner tab registers with its BroadcastHelper; received broadcasts are ignored.
 */
package com.elderix.elderix.mainView;

class OwnerFragmentCallback implements BroadcastHelper.BroadcastListener {
    final OwnerMainFragment fragment;
    OwnerFragmentCallback(OwnerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcastReceived() {
    }
}
