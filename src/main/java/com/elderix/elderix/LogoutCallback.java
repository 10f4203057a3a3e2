/*
 * Close callback that logout uses below API 23: once the chat client closes it runs performLogout,
 * and on failure it toasts that logout failed.
 */
package com.elderix.elderix;

import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.util.ToastUtil;

class LogoutCallback implements ImManager.CloseCallback {
    final MainActivity activity;

    LogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.performLogout();
    }

    @Override
    public void onCloseFailed() {
        ToastUtil.show(activity,"当前网络异常,退出失败,请稍后重试");
    }
}
