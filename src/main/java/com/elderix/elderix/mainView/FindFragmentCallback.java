/*
 * Listener the Find tab registers with its BroadcastHelper; received broadcasts are ignored.
 */
package com.elderix.elderix.mainView;

class FindFragmentCallback implements BroadcastHelper.BroadcastListener {
    final FindFragment fragment;
    FindFragmentCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcastReceived() {
    }
}
