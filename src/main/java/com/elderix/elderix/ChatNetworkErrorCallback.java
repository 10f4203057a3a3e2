/*
 * Open callback for the chat client from MainActivity: success does nothing, and failure shows a
 * toast saying chat is unavailable.
 */
package com.elderix.elderix;

import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.util.ToastUtil;

class ChatNetworkErrorCallback implements ImManager.OpenCallback {
    final MainActivity activity;

    ChatNetworkErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onOpenFailed() {
        ToastUtil.show(activity,"当前网络异常,聊天功能不可用");
    }
}
