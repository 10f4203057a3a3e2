/*
 * Delayed runnable posted by ChatRefreshHandler that closes the chat pull-to-refresh header when
 * it runs.
 */
package com.elderix.elderix.chat.ui;

class RefreshDelayTask implements Runnable {
    final ChatRefreshHandler refreshHandler;

    RefreshDelayTask(ChatRefreshHandler handler) {
        this.refreshHandler = handler;
    }

    @Override
    public void run() {
        refreshHandler.chatActivity.refreshLayout.refreshComplete();
    }
}
