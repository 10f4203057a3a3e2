/*
 * Forwards each received broadcast to the owning helper's current listener.
 */
package com.elderix.elderix.mainView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BroadcastHelperReceiver extends BroadcastReceiver {

    final BroadcastHelper helper;

    BroadcastHelperReceiver(BroadcastHelper broadcastHelper) {
        this.helper = broadcastHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read on every delivery, so once unregisterListener clears the listener, late deliveries
        // are ignored.
        if (helper.listener != null) {
            helper.listener.onBroadcastReceived();
        }
    }
}
