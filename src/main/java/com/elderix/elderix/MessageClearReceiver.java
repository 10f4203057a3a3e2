/*
 * Receiver for the message-clear broadcast that MainActivity registers. It reloads the tab bar at
 * the current selectedIndex and skips the reload while the tab fields are still unset.
 */
package com.elderix.elderix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 当接收到清空消息广播时，更新分发列表
 */
class MessageClearReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MessageClearReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.tableView != null && activity.tableManager != null) {
            activity.tableView.loadItems(activity.tableManager.getFragments(), MainActivity.selectedIndex);
        }
    }
}
