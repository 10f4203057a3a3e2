/*
 * Reloads the Find cards in the current mode when the refresh broadcast arrives; FindFragment
 * registers it once and keeps it until onDestroy.
 */
package com.elderix.elderix.mainView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshFindCardReceiver extends BroadcastReceiver {
    final FindFragment fragment;
    RefreshFindCardReceiver(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.reloadCards();
    }
}
