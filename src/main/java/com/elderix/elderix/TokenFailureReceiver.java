/*
 * Receiver for the token-failure broadcast that MainActivity registers. It logs the user out
 * through MainActivity.logout, and performLogout finishes the activity, which the isFinishing
 * check relies on.
 */
package com.elderix.elderix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 当接收到token过期的广播时，执行退出操作
 */
class TokenFailureReceiver extends BroadcastReceiver {
    final MainActivity activity;

    TokenFailureReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 已在退出中：其它请求随后带来的广播不再重复退出
        if (!activity.isFinishing()) {
            activity.logout();
        }
    }
}
